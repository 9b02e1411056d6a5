/*
 * Receives the fingerprint check's outcome when the user turns on fingerprint login from the
 * settings screen. On success it stores the login type and has the screen redraw its switches. On
 * failure it only toasts the helper's message, so the setting stays as it was.
 */
package com.lanbenex.susong.root.activity;

import com.lanbenex.biometricprompt.helper.FingerprintHelper;

import lib.common.core.util.ToastUtils;

/** A fingerprint that checks out turns the fingerprint lock on. */
class DlfsFingerVerifyCallback implements FingerprintHelper.Callback {

    private final DlfsSelectActivity activity;

    DlfsFingerVerifyCallback(DlfsSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceeded() {
        activity.settings.setLoginType("zhiwen");
        activity.refreshCheckStates();
        ToastUtils.show("设置指纹登录成功");
    }

    @Override
    public void onFailed(String message) {
        ToastUtils.show(message);
    }
}
