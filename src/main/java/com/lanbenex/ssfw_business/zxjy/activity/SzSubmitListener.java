package com.lanbenex.ssfw_business.zxjy.activity;

import android.view.View;

/** The submit button: sends the form once it passes the checks. */
class SzSubmitListener implements View.OnClickListener {
    private final ZxyjSqActivity_sz activity;

    SzSubmitListener(ZxyjSqActivity_sz activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            activity.submitFeedback();
        }
    }
}
