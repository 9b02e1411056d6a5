package com.lanbenex.ssfw_business.lyfg.activity;

import android.view.View;

/** The submit button: sends the message once it passes the checks, the picture code among them. */
class SubmitClickListener implements View.OnClickListener {
    private final LyfgSqActivity activity;

    SubmitClickListener(LyfgSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            activity.submitApply();
        }
    }
}
