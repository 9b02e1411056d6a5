package com.lanbenex.ssfw_commonlib.ui;

import android.content.Context;
import android.view.View;

/**
 * DialogTip under the name the screens use: a message with a confirm and a cancel button. Neither
 * button closes the dialog by itself.
 */
public class ConfirmDialog extends DialogTip {

    public ConfirmDialog(Context context, String title, String text) {
        super(context, title, text);
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        setBtOkConfig(text, listener);
    }

    public void setCancelButton(String text, View.OnClickListener listener) {
        setBtCancelConfig(text, listener);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        setBtOkConfig(text, listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        setBtCancelConfig(text, listener);
    }

    public interface OnConfirmListener extends View.OnClickListener {
    }
}
