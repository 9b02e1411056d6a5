/*
 * Runs the relief form's submit only when validateForm returns true. Otherwise nothing is sent.
 */
package com.lanbenex.ssfw_business.fk.sfjz.activity;

import android.view.View;

/** "提交": the form is checked, then sent. */
class SubmitClickListener implements View.OnClickListener {
    private final SfjzSqActivity activity;

    SubmitClickListener(SfjzSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateForm()) {
            activity.submitApplication();
        }
    }
}
