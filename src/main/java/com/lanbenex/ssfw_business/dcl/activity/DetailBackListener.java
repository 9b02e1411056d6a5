/*
 * Finishes the DclDetailActivity it was built with and does nothing else. It is bound to that
 * screen type only.
 */
package com.lanbenex.ssfw_business.dcl.activity;

import android.view.View;

/**
 * The detail screen's back arrow: closes it.
 */
class DetailBackListener implements View.OnClickListener {
    private final DclDetailActivity activity;

    DetailBackListener(DclDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
