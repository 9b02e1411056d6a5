package com.lanbenex.ssfw_business.phdy.activity;

import android.view.View;

/**
 * A tap on the captcha draws a new code.
 */
class CaptchaRefreshListener implements View.OnClickListener {

    private final PhdySqActivity activity;

    CaptchaRefreshListener(PhdySqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.yzmEdit.setText("");
        activity.captcha.refresh();
    }
}
