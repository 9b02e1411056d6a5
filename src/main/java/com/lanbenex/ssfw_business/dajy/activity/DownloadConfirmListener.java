/*
 * Closes the confirmation dialog, then asks the form activity to download with the name, id and
 * address captured when the dialog was built, so the file fetched is the one the question named.
 */
package com.lanbenex.ssfw_business.dajy.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

/**
 * The download question's confirm: closes it and downloads the file.
 */
class DownloadConfirmListener implements View.OnClickListener {
    private final DajySqXqActivity activity;
    private final String fileName;
    private final String sid;
    private final String appDownload;
    private final ConfirmDialog dialog;

    DownloadConfirmListener(DajySqXqActivity activity, String fileName, String sid, String appDownload, ConfirmDialog dialog) {
        this.activity = activity;
        this.fileName = fileName;
        this.sid = sid;
        this.appDownload = appDownload;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the dialog is gone before downloadFile starts its work.
        dialog.dismiss();
        activity.downloadFile(fileName, sid, appDownload);
    }
}
