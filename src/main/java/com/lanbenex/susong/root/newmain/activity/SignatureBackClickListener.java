package com.lanbenex.susong.root.newmain.activity;

import android.view.View;

/** The back arrow closes the tip (it is hidden where the tip must be read). */
class SignatureBackClickListener implements View.OnClickListener {

    private final SignatureTipActivity activity;

    SignatureBackClickListener(SignatureTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
