package com.lanbenex.ssfw_business.wsjf.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

/** "是": the user says the payment is done; the server is asked for the order's state. */
class PaidClickListener implements View.OnClickListener {
    private final WsjfQrActivity activity;
    private final ConfirmDialog dialog;

    PaidClickListener(WsjfQrActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.queryPayResult();
    }
}
