package com.lanbenex.susong.root.newmain.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

/** "确认" looks the video mediation app (云晤) up in the app store. */
class WdtjOpenAppConfirmListener implements View.OnClickListener {

    private final WebWdtjActivity activity;
    private final ConfirmDialog dialog;

    WdtjOpenAppConfirmListener(WebWdtjActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=云晤")));
        } catch (Exception e) {
            // no app store on the phone
        }
    }
}
