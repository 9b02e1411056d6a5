package com.lanbenex.ssfw_business.phdy.activity;

import android.view.View;

/**
 * The back arrow of {@link PhdyListActivity}: closes the screen.
 */
class ListBackListener implements View.OnClickListener {

    private final PhdyListActivity activity;

    ListBackListener(PhdyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
