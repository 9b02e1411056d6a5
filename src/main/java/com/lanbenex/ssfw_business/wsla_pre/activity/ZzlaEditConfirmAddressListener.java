/*
 * Handles the confirm button of the address dialog: it closes the dialog, then opens the QR screen
 * with the filing JSON built on submit as its data, plus a title, tip and file name.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.content.Intent;
import android.view.View;

import com.lanbenex.ssfw_commonlib.activity.BaseShowZxingqrCodeActivity;
import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

/**
 * "确认": the filing's data is shown as a QR code, to be scanned at the court's window or
 * self-service terminal.
 */
class ZzlaEditConfirmAddressListener implements View.OnClickListener {

    private final ZzlaEditActivity activity;
    private final ConfirmDialog dialog;
    private final String data;

    ZzlaEditConfirmAddressListener(ZzlaEditActivity activity, ConfirmDialog dialog, String data) {
        this.activity = activity;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the dialog is gone when the user comes back from the QR screen.
        dialog.dismiss();
        Intent intent = new Intent(activity, BaseShowZxingqrCodeActivity.class);
        intent.putExtra("title", "立案二维码");
        intent.putExtra("data", data);
        intent.putExtra("tip", "请在法院诉讼服务大厅扫描此二维码");
        intent.putExtra("qrCodeName", "立案二维码");
        activity.startActivity(intent);
    }
}
