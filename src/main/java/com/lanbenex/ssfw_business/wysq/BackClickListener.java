/*
 * Closes the applications hub when its back button is tapped.
 */
package com.lanbenex.ssfw_business.wysq;

import android.view.View;

/**
 * The back button of the applications hub.
 */
class BackClickListener implements View.OnClickListener {
    private final WysqActivity activity;

    BackClickListener(WysqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish ends this activity, so Android shows the screen beneath it.
        activity.finish();
    }
}
