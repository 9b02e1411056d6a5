package com.lanbenex.susong.root.activity;

import android.view.View;

/** Tapping the picture code draws a new one. */
class CaptchaClickListener implements View.OnClickListener {

    private final LoginActivity activity;

    CaptchaClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captchaHelper.refresh();
    }
}
