/*
 * Closes the form with finish() on click, with no confirmation and no saving of entered data.
 */
package com.lanbenex.ssfw_business.wysq.hbsq.activity;

import android.view.View;

/**
 * The form's back button.
 */
class HbSqBackClickListener implements View.OnClickListener {
    private final HbSqActivity activity;

    HbSqBackClickListener(HbSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
