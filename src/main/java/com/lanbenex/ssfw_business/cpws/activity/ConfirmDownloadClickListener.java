/*
 * Accepts the download question. A tap closes the dialog, then has the list screen download the
 * server's address under the given file name.
 */
package com.lanbenex.ssfw_business.cpws.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

/**
 * Downloads the document at the address the server gave, under its file name.
 */
class ConfirmDownloadClickListener implements View.OnClickListener {
    private final CpwsListActivity activity;
    private final String url;
    private final String fileName;
    private final ConfirmDialog dialog;

    ConfirmDownloadClickListener(CpwsListActivity activity, String url, String fileName, ConfirmDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first so it doesn't stay on screen while startDownload runs.
        dialog.dismiss();
        activity.startDownload(url, fileName);
    }
}
