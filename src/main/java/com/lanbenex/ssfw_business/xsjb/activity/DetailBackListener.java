/*
 * Finishes the XsjbDetailActivity it holds on each tap, which returns the user to the previous
 * screen.
 */
package com.lanbenex.ssfw_business.xsjb.activity;

import android.view.View;

/** The title bar's back arrow. */
class DetailBackListener implements View.OnClickListener {
    private final XsjbDetailActivity activity;

    DetailBackListener(XsjbDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
