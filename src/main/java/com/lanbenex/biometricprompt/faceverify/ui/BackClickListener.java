package com.lanbenex.biometricprompt.faceverify.ui;

import android.view.View;

/**
 * The title bar's back button leaves as the back key does.
 */
class BackClickListener implements View.OnClickListener {

    private final FaceVerifyActivity activity;

    BackClickListener(FaceVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
