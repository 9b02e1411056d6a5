/*
 * Submits the declaration on a tap, but only when the form screen's validateInput passes.
 * Otherwise nothing is sent.
 */
package com.lanbenex.ssfw_business.ccsb.activity;

import android.view.View;

/**
 * The submit button: a complete form is registered.
 */
class SubmitClickListener implements View.OnClickListener {
    private final CcSbSqActivity activity;

    SubmitClickListener(CcSbSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            activity.submitRegister();
        }
    }
}
