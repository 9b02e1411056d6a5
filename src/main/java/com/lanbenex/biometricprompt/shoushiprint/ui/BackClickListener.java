package com.lanbenex.biometricprompt.shoushiprint.ui;

import android.view.View;

/** The back arrow closes the gesture screen without a result. */
class BackClickListener implements View.OnClickListener {

    private final ShoushiPrintActivity activity;

    BackClickListener(ShoushiPrintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
