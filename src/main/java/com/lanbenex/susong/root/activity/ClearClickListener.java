/*
 * Tap handler that holds the login screen so the click can reach its phone input; the field is set
 * to an empty string, not null.
 */
package com.lanbenex.susong.root.activity;

import android.view.View;

/** Empties the phone field. */
class ClearClickListener implements View.OnClickListener {

    private final LoginActivity activity;

    ClearClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.phoneInput.setText("");
    }
}
