package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

/**
 * "下一步": the filing goes on with the default address.
 */
class NextStepClickListener implements View.OnClickListener {

    private final SddzqrListActivity activity;

    NextStepClickListener(SddzqrListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.proceedWithDefault();
    }
}
