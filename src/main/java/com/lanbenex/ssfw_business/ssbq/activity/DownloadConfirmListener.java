/*
 * Confirm-button handler built with the URL and file name to fetch: a click closes the dialog,
 * then passes both values to the activity's fetchResource.
 */
package com.lanbenex.ssfw_business.ssbq.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

/**
 * Downloads the file the page offers, under its name.
 */
class DownloadConfirmListener implements View.OnClickListener {
    private final SsbqWebActivity activity;
    private final String url;
    private final String fileName;
    private final ConfirmDialog dialog;

    DownloadConfirmListener(SsbqWebActivity activity, String url, String fileName, ConfirmDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog is already gone before fetchResource runs, even if
        // that call throws.
        dialog.dismiss();
        activity.fetchResource(url, fileName);
    }
}
