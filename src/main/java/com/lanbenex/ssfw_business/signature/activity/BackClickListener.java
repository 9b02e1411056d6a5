package com.lanbenex.ssfw_business.signature.activity;

import android.view.View;

/**
 * The back button goes the way the back key goes (blocked while the signature is required).
 */
class BackClickListener implements View.OnClickListener {

    private final MySignatureActivity activity;

    BackClickListener(MySignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
