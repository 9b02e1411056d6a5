/*
 * Finishing the activity passed in is its whole work; a tap closes the screen with no check or
 * question first.
 */
package com.lanbenex.ssfw_business.ajcx.activity;

import android.view.View;

/**
 * The back button of the case query.
 */
class BackClickListener implements View.OnClickListener {
    private final AjcxListActivity activity;

    BackClickListener(AjcxListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
