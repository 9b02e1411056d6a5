/*
 * Cancel button of the dialog that offers the video app. It only dismisses the dialog, so no app
 * store search is opened.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

/** "取消" closes the dialog. */
class WdtjOpenAppCancelListener implements View.OnClickListener {

    private final WebWdtjActivity activity;
    private final ConfirmDialog dialog;

    WdtjOpenAppCancelListener(WebWdtjActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
