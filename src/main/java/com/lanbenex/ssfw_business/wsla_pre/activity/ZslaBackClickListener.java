/*
 * Closes the filing-way choice via finish() without opening any filing screen, so the extras it
 * was started with are not passed on.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

/**
 * The back arrow of the filing-way choice.
 */
class ZslaBackClickListener implements View.OnClickListener {

    private final ZslaSelectActivity activity;

    ZslaBackClickListener(ZslaSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
