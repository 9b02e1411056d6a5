/*
 * Closes the appeal form when its back button is pressed, by finishing the activity without
 * sending anything.
 */
package com.lanbenex.ssfw_business.wysq.sssq.activity;

import android.view.View;

/**
 * The form's back button.
 */
class SsSqBackClickListener implements View.OnClickListener {
    private final SsSqActivity activity;

    SsSqBackClickListener(SsSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
