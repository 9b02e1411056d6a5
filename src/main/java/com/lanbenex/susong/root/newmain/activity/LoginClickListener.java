/*
 * Calls NewLoginActivity.login only when validateInputs returns true, so inputs that fail their
 * checks send no request.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.view.View;

/** Logs in once the inputs pass their checks. */
class LoginClickListener implements View.OnClickListener {

    private final NewLoginActivity activity;

    LoginClickListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInputs()) {
            activity.login();
        }
    }
}
