/*
 * Save button handler that calls the activity's updateUserInfo on every tap, with no checks of its
 * own.
 */
package com.lanbenex.susong.root.activity;

import android.view.View;

/** Sends the edited user info. */
class SaveClickListener implements View.OnClickListener {

    private final YhxxActivity activity;

    SaveClickListener(YhxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateUserInfo();
    }
}
