/*
 * Closes the download confirmation dialog without downloading anything; tapping the attachment's
 * icon asks the question again.
 */
package com.lanbenex.ssfw_business.dajy.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

/**
 * The download question's cancel: closes it.
 */
class DownloadCancelListener implements View.OnClickListener {
    private final DajySqXqActivity activity;
    private final ConfirmDialog dialog;

    DownloadCancelListener(DajySqXqActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
