/*
 * Backs out of the download question. A tap only dismisses the dialog, so the offered address is
 * dropped and no download starts.
 */
package com.lanbenex.ssfw_business.cpws.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

/**
 * Closes the download question.
 */
class CancelDownloadClickListener implements View.OnClickListener {
    private final CpwsListActivity activity;
    private final ConfirmDialog dialog;

    CancelDownloadClickListener(CpwsListActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
