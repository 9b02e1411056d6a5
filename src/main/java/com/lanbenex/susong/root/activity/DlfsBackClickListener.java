/*
 * Back-arrow handler for the login-method settings screen; a tap finishes that activity and
 * returns to the screen that started it.
 */
package com.lanbenex.susong.root.activity;

import android.view.View;

/** Closes the login-way screen. */
class DlfsBackClickListener implements View.OnClickListener {

    private final DlfsSelectActivity activity;

    DlfsBackClickListener(DlfsSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
