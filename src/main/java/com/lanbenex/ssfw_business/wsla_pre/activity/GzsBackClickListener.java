/*
 * Finishes the notice screen when its back arrow is tapped, removing it so the screen beneath
 * shows again.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

/**
 * The back arrow of the notice.
 */
class GzsBackClickListener implements View.OnClickListener {

    private final WslaGzsActivity activity;

    GzsBackClickListener(WslaGzsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
