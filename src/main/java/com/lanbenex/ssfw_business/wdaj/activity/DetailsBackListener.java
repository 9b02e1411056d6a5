package com.lanbenex.ssfw_business.wdaj.activity;

import android.view.View;

/**
 * The back arrow of {@link WdajDetailsActivity}: closes the screen.
 */
class DetailsBackListener implements View.OnClickListener {

    private final WdajDetailsActivity activity;

    DetailsBackListener(WdajDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
