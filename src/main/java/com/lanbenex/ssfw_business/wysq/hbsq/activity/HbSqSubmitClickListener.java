/*
 * Sends the recusal application only when checkInput returns true. When it returns false, nothing
 * is sent from this listener.
 */
package com.lanbenex.ssfw_business.wysq.hbsq.activity;

import android.view.View;

/**
 * Sends the application once every field is filled.
 */
class HbSqSubmitClickListener implements View.OnClickListener {
    private final HbSqActivity activity;

    HbSqSubmitClickListener(HbSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkInput()) {
            activity.submit();
        }
    }
}
