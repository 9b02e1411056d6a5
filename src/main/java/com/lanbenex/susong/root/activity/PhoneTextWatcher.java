/*
 * Watches the login screen's phone field. After each change it makes the clear button visible for
 * any non-empty text and gone, taking no space, when the field is empty. The before-change and
 * during-change hooks stay empty.
 */
package com.lanbenex.susong.root.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** The clear button shows while the phone field holds text. */
class PhoneTextWatcher implements TextWatcher {

    private final LoginActivity activity;

    PhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
