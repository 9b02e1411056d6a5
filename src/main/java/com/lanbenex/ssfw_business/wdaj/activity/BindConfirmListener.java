/*
 * Checks the binding form in a fixed order (account, password, captcha filled, then captcha
 * matching) and stops at the first failure with its own toast; only a form that passes all four
 * checks calls submitBind.
 */
package com.lanbenex.ssfw_business.wdaj.activity;

import android.text.TextUtils;
import android.view.View;

import lib.common.core.util.ToastUtils;

/**
 * The confirm button of binding: the account, password and the captcha shown must be given
 * before the bind request goes.
 */
class BindConfirmListener implements View.OnClickListener {

    private final BindAjActivity activity;

    BindConfirmListener(BindAjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.accountInput.getText())) {
            ToastUtils.show("请输入查询账号");
        } else if (TextUtils.isEmpty(activity.passwordInput.getText())) {
            ToastUtils.show("请输入查询密码");
        } else if (TextUtils.isEmpty(activity.captchaInput.getText())) {
            ToastUtils.show("验证码不能为空！");
        } else if (!activity.captchaLoader.getCode().equalsIgnoreCase(activity.captchaInput.getText().toString())) {
            ToastUtils.show("验证码不正确！");
            activity.clearCaptchaInput();
        } else {
            activity.submitBind();
        }
    }
}
