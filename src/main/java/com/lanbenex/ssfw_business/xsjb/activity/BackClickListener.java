/*
 * Closes the XsjbSzSqActivity it was built with whenever the back arrow is tapped, by calling
 * finish().
 */
package com.lanbenex.ssfw_business.xsjb.activity;

import android.view.View;

/** The title bar's back arrow. */
class BackClickListener implements View.OnClickListener {
    private final XsjbSzSqActivity activity;

    BackClickListener(XsjbSzSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
