/*
 * On every change to NewRegisterActivity's phone input, passes the current text to
 * dxCodeView.sendCode, so the number that view holds follows what is typed.
 */
package com.lanbenex.susong.root.newmain.activity;

import com.lanbenex.susong.root.view.SingleInputView;

/** The SMS code goes to the phone number typed. */
class PhoneChangeListener implements SingleInputView.OnTextChangeListener {

    private final NewRegisterActivity activity;

    PhoneChangeListener(NewRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChange() {
        activity.dxCodeView.sendCode(activity.phoneInput.getInputText());
    }
}
