/*
 * Click handler for the download confirmation's cancel button: it only dismisses the dialog it was
 * built with, so no fetch starts and nothing else on the activity changes.
 */
package com.lanbenex.ssfw_business.ssbq.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

/**
 * Closes the download question.
 */
class DownloadCancelListener implements View.OnClickListener {
    private final SsbqWebActivity activity;
    private final ConfirmDialog dialog;

    DownloadCancelListener(SsbqWebActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
