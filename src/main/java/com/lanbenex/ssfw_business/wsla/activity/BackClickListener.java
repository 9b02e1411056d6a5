package com.lanbenex.ssfw_business.wsla.activity;

import android.view.View;

/**
 * The back arrow of the party form: nothing is kept.
 */
class BackClickListener implements View.OnClickListener {

    private final AddDsrDlrActivity activity;

    BackClickListener(AddDsrDlrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
