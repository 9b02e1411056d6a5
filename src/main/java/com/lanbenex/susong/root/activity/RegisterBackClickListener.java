/*
 * Back-arrow handler for the registration screen; finishing it discards the entered data and
 * returns to the screen that opened it.
 */
package com.lanbenex.susong.root.activity;

import android.view.View;

/** The back arrow closes the registration. */
class RegisterBackClickListener implements View.OnClickListener {

    private final RegisterActivity activity;

    RegisterBackClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
