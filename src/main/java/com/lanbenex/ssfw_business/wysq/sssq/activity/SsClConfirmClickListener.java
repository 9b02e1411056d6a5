/*
 * Confirms a download. The dialog is dismissed first, then the activity's downloadFile is given
 * the material's url and file name.
 */
package com.lanbenex.ssfw_business.wysq.sssq.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

/**
 * Downloads the material at its address, under its file name.
 */
class SsClConfirmClickListener implements View.OnClickListener {
    private final SsClListActivity activity;
    private final String url;
    private final String fileName;
    private final ConfirmDialog dialog;

    SsClConfirmClickListener(SsClListActivity activity, String url, String fileName, ConfirmDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before downloadFile means the dialog is closed whatever the download call
        // then does.
        dialog.dismiss();
        activity.downloadFile(url, fileName);
    }
}
