/*
 * Handles the modify button of the address dialog: it closes the dialog and opens the delivery
 * address list with both flags set, using request code 101 so the filing form can tell this result
 * from others.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.content.Intent;
import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

/**
 * "前往修改": the address list opens to choose another (its result 101 comes back here).
 */
class ZzlaEditModifyAddressListener implements View.OnClickListener {

    private final ZzlaEditActivity activity;
    private final ConfirmDialog dialog;

    ZzlaEditModifyAddressListener(ZzlaEditActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, SddzqrListActivity.class);
        intent.putExtra("isManger", true);
        intent.putExtra("isSelect", true);
        activity.startActivityForResult(intent, 101);
    }
}
