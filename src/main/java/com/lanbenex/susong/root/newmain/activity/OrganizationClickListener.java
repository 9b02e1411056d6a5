/*
 * Intercepts taps on NewLoginActivity's organisation choice and loads the organisations instead of
 * opening the selector straight away.
 */
package com.lanbenex.susong.root.newmain.activity;

import com.lanbenex.susong.root.view.SingleSelectView;

import lib.common.core.util.ToastUtils;

/** The organisation choice loads the organisations of the phone number first. */
class OrganizationClickListener implements SingleSelectView.ClickInterceptor {

    private final NewLoginActivity activity;

    OrganizationClickListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean allowClick() {
        if (activity.phoneInput.checkInput()) {
            activity.loadOrganizations();
        } else {
            ToastUtils.show("请先输入手机号");
        }
        // Returning false every time keeps the tap from opening the selector itself.
        // loadOrganizations runs only when the phone number passes checkInput; otherwise a prompt
        // asks for the number first.
        return false;
    }
}
