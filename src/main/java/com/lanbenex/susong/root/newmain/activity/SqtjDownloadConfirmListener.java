/*
 * Confirm button of the WebSqtjActivity download dialog. It carries the url and file name fixed
 * when the dialog was built.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

/** "确认" downloads the file the page offers and opens it. */
class SqtjDownloadConfirmListener implements View.OnClickListener {

    private final WebSqtjActivity activity;
    private final String url;
    private final String name;
    private final ConfirmDialog dialog;

    SqtjDownloadConfirmListener(WebSqtjActivity activity, String url, String name, ConfirmDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.name = name;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before requestGet runs with the stored url and name.
        dialog.dismiss();
        activity.requestGet(url, name);
    }
}
