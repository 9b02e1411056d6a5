/*
 * A dialog button that only dismisses the ConfirmDialog it was built with; QxddClickListener uses
 * it as the back button of its cancel prompt.
 */
package com.lanbenex.ssfw_business.wsjf.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

/** "否" (or "返回"): closes the dialog, nothing else. */
class NotPaidClickListener implements View.OnClickListener {
    private final ConfirmDialog dialog;

    NotPaidClickListener(WsjfQrActivity activity, ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
