/*
 * Checks the phone field with PhoneUtils.isMobile before anything else; a bad number toasts and
 * leaves the button active. A good number disables the button first, so repeated taps cannot send
 * a second request, and the SMS callback turns it back on after an error.
 */
package com.lanbenex.susong.root.activity;

import android.view.View;

import app.common.lib.util.PhoneUtils;
import lib.common.core.util.ToastUtils;

/** Asks for an SMS code for a well-formed phone number. */
class SmsClickListener implements View.OnClickListener {

    private final RegisterActivity activity;

    SmsClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!PhoneUtils.isMobile(activity.phoneInput.getText().toString())) {
            ToastUtils.show("手机号码格式不对");
            return;
        }
        activity.smsCodeButton.setClickable(false);
        activity.sendSmsCode();
    }
}
