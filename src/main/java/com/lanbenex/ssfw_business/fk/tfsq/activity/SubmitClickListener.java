package com.lanbenex.ssfw_business.fk.tfsq.activity;

import android.view.View;

/** "提交" on step two: the account checked, it is sent, then the ID card pictures. */
class SubmitClickListener implements View.OnClickListener {
    private final TfSqSqActivity activity;

    SubmitClickListener(TfSqSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isBankInfoValid()) {
            activity.submitAccountInfo();
        }
    }
}
