/*
 * Each click flips NewLoginActivity's isSmsLogin flag and shows the inputs and link text that
 * match the new mode.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.view.View;

/** Switches between the password login (password and picture code) and the SMS code login. */
class ChangeTypeClickListener implements View.OnClickListener {

    private final NewLoginActivity activity;

    ChangeTypeClickListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped first, so every line below reads the new mode. In SMS mode the
        // password and picture code are hidden and the SMS code is shown, and the link offers the
        // other mode.
        activity.isSmsLogin = !activity.isSmsLogin;
        activity.passwordInput.setVisibility(activity.isSmsLogin ? View.GONE : View.VISIBLE);
        activity.captchaView.setVisibility(activity.isSmsLogin ? View.GONE : View.VISIBLE);
        activity.smsCodeView.setVisibility(activity.isSmsLogin ? View.VISIBLE : View.GONE);
        activity.changeTypeText.setText(activity.isSmsLogin ? "密码登录" : "短信验证码登录");
    }
}
