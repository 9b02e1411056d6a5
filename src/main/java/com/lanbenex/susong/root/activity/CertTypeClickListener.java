package com.lanbenex.susong.root.activity;

import android.view.View;

/** The document type choice loads the types first. */
class CertTypeClickListener implements View.OnClickListener {

    private final RegisterActivity activity;

    CertTypeClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadCertTypes();
    }
}
