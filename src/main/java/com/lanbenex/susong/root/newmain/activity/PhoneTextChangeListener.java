package com.lanbenex.susong.root.newmain.activity;

import com.lanbenex.susong.root.view.SingleInputView;

/** A new phone number is the one the SMS code goes to, and drops the organisation chosen for the old one. */
class PhoneTextChangeListener implements SingleInputView.OnTextChangeListener {

    private final NewLoginActivity activity;

    PhoneTextChangeListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChange() {
        activity.smsCodeView.sendCode(activity.phoneInput.getInputText());
        activity.organizationSelect.clearSelection();
    }
}
