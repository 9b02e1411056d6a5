package com.lanbenex.susong.root.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * The main app's input row: the common SingleInputView under the names its screens call
 * (validate/checkInput, a listener told of each change of the text, key and hint together).
 */
public class SingleInputView extends com.lanbenex.ssfw_commonlib.ui.SingleInputView {

    public interface OnTextChangeListener {
        void onTextChange();
    }

    public SingleInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean validate() {
        return isValid();
    }

    public boolean checkInput() {
        return isValid();
    }

    public void setInputKeyAndHint(String key, String hint) {
        setKeyAndHint(key, hint);
    }

    public void clearInput() {
        setInputText("");
    }

    public void setTextChangeListener(final OnTextChangeListener listener) {
        setTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onTextChange();
            }
        });
    }
}
