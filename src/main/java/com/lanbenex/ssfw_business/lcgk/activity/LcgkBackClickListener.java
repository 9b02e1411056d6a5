/*
 * Closes the case process screen through finish(), setting no result.
 */
package com.lanbenex.ssfw_business.lcgk.activity;

import android.view.View;

/**
 * The back button of the case's process.
 */
class LcgkBackClickListener implements View.OnClickListener {
    private final LcgkDetailsActivity activity;

    LcgkBackClickListener(LcgkDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
