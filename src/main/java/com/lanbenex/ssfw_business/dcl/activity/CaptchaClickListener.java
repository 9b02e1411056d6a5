package com.lanbenex.ssfw_business.dcl.activity;

import android.view.View;

/**
 * A tap on the picture code draws a new one.
 */
class CaptchaClickListener implements View.OnClickListener {
    private final DclSqActivity activity;

    CaptchaClickListener(DclSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captchaHelper.refresh();
    }
}
