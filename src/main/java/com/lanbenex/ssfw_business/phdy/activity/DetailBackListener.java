package com.lanbenex.ssfw_business.phdy.activity;

import android.view.View;

/**
 * The back arrow of {@link PhdyDetailsActivity}: closes the screen.
 */
class DetailBackListener implements View.OnClickListener {

    private final PhdyDetailsActivity activity;

    DetailBackListener(PhdyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
