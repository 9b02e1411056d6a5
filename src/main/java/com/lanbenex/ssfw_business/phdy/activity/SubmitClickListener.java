/*
 * Gates submitApply behind checkInput, so this button never sends an application that fails the
 * screen's own checks.
 */
package com.lanbenex.ssfw_business.phdy.activity;

import android.view.View;

/**
 * The submit button: a complete application is sent.
 */
class SubmitClickListener implements View.OnClickListener {

    private final PhdySqActivity activity;

    SubmitClickListener(PhdySqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkInput()) {
            activity.submitApply();
        }
    }
}
