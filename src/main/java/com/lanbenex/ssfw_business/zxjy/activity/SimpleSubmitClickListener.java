package com.lanbenex.ssfw_business.zxjy.activity;

import android.view.View;

/** The submit button: sends the form once it passes the checks. */
class SimpleSubmitClickListener implements View.OnClickListener {
    private final SimpleZxjySqActivity activity;

    SimpleSubmitClickListener(SimpleZxjySqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            activity.submitFeedback();
        }
    }
}
