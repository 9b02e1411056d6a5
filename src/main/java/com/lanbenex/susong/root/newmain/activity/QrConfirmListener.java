/*
 * Confirm button of WebGuangchangListActivity's QR code dialog. It dismisses the dialog, then
 * hands the image url and name given at construction to a new FileDownloader.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

import lib.common.base.util.FileDownloader;

/** "确认" saves the account's QR code picture. */
class QrConfirmListener implements View.OnClickListener {

    private final WebGuangchangListActivity activity;
    private final ConfirmDialog dialog;
    private final String imgUrl;
    private final String imgName;

    QrConfirmListener(WebGuangchangListActivity activity, ConfirmDialog dialog, String imgUrl, String imgName) {
        this.activity = activity;
        this.dialog = dialog;
        this.imgUrl = imgUrl;
        this.imgName = imgName;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog is closed before the FileDownloader is created.
        dialog.dismiss();
        new FileDownloader(activity, imgUrl, imgName).b("get");
    }
}
