package com.lanbenex.ssfw_business.wsla.activity;

import android.view.View;

/**
 * Back goes to the step before; on the first step it leaves the filing.
 */
class WslaBackListener implements View.OnClickListener {

    private final WslaActivity activity;

    WslaBackListener(WslaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.stepIndex == 0) {
            activity.finish();
        } else {
            activity.prevStep();
        }
    }
}
