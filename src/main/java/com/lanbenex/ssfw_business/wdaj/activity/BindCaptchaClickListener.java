package com.lanbenex.ssfw_business.wdaj.activity;

import android.view.View;

/**
 * A tap on the captcha image draws a new code and clears the typed one.
 */
class BindCaptchaClickListener implements View.OnClickListener {

    private final BindAjActivity activity;

    BindCaptchaClickListener(BindAjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearCaptchaInput();
    }
}
