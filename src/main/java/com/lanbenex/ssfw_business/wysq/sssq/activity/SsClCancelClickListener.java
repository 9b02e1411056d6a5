/*
 * Dismisses the download confirmation dialog and does nothing else, so no download is started.
 */
package com.lanbenex.ssfw_business.wysq.sssq.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

/**
 * Closes the download question.
 */
class SsClCancelClickListener implements View.OnClickListener {
    private final SsClListActivity activity;
    private final ConfirmDialog dialog;

    SsClCancelClickListener(SsClListActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
