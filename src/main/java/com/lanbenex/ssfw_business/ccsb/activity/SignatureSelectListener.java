/*
 * When the editor's signature field is tapped, opens the signature screen with extra "wsqs" set to
 * true, under request code 100.
 */
package com.lanbenex.ssfw_business.ccsb.activity;

import android.content.Intent;

import com.lanbenex.ssfw_business.signature.activity.MySignatureActivity;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/**
 * The signature field: opens the signature screen (request 100).
 */
class SignatureSelectListener implements SingleSelectView.OnViewClickChecker {
    private final CcsbbEditActivity activity;

    SignatureSelectListener(CcsbbEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        activity.startActivityForResult(new Intent(activity, MySignatureActivity.class).putExtra("wsqs", true), 100);
        // Returning false keeps the field's own picker shut. The field only gets its value once
        // UploadCallback runs.
        return false;
    }
}
