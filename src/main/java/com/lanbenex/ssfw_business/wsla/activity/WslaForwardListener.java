package com.lanbenex.ssfw_business.wsla.activity;

import android.view.View;

/**
 * "下一步" checks the step and moves on; on the last step it reads "提交" and sends the filing.
 */
class WslaForwardListener implements View.OnClickListener {

    private final WslaActivity activity;

    WslaForwardListener(WslaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.stepIndex == activity.stepNames.size() - 1) {
            activity.submit();
        } else {
            activity.validateAndNext();
        }
    }
}
