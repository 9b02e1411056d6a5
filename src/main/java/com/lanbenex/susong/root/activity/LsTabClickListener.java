/*
 * Selects the lawyer tab. Clearing dsrSelected makes the login button send the lawyer login, and
 * the two tabs swap colours and indicator icons, the reverse of the party tab's handler.
 */
package com.lanbenex.susong.root.activity;

import android.graphics.Color;
import android.view.View;

/** The lawyer tab: the login goes to the lawyers' accounts. */
class LsTabClickListener implements View.OnClickListener {

    private final LoginActivity activity;

    LsTabClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dsrSelected = false;
        activity.lsTabText.setTextColor(Color.parseColor("#0085CF"));
        activity.dsrTabText.setTextColor(Color.GRAY);
        activity.lsTabIcon.setVisibility(View.VISIBLE);
        activity.dsrTabIcon.setVisibility(View.INVISIBLE);
    }
}
