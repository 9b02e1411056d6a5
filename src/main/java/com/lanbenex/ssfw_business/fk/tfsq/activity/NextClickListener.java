package com.lanbenex.ssfw_business.fk.tfsq.activity;

import android.view.View;

/** "下一步": the case, phone and receipt checked, the refund request is sent, then its receipt. */
class NextClickListener implements View.OnClickListener {
    private final TfSqSqActivity activity;

    NextClickListener(TfSqSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isCaseInfoValid()) {
            activity.loadingDialog.show();
            activity.submitRefundApplication();
        }
    }
}
