/*
 * Finishes the XsjbSqActivity it holds when the back arrow is tapped, closing the form without
 * submitting it.
 */
package com.lanbenex.ssfw_business.xsjb.activity;

import android.view.View;

/** The title bar's back arrow. */
class SqBackListener implements View.OnClickListener {
    private final XsjbSqActivity activity;

    SqBackListener(XsjbSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
