package com.lanbenex.susong.root.activity;

import android.view.View;

/** Logs in as the chosen tab's user once the inputs pass their checks. */
class LoginClickListener implements View.OnClickListener {

    private final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            if (activity.dsrSelected) {
                activity.requestSystemLogin();
            } else {
                activity.requestLsLogin();
            }
        }
    }
}
