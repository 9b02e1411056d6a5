package com.lanbenex.ssfw_business.wysq.sssq.activity;

import android.view.View;

/**
 * Sends the appeal once every field is filled: a new one, or the changes of the one opened.
 */
class SsSqSubmitClickListener implements View.OnClickListener {
    private final SsSqActivity activity;

    SsSqSubmitClickListener(SsSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.validateForm()) {
            return;
        }
        if (activity.appealId == null || activity.appealId.isEmpty()) {
            activity.submitNew();
        } else {
            activity.submitEdit();
        }
    }
}
