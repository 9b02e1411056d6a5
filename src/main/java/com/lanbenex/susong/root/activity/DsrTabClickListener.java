/*
 * Selects the party tab on the login screen. It sets the flag the login button reads to choose the
 * system login, colours this tab blue and the other grey, and shows only this tab's indicator
 * icon.
 */
package com.lanbenex.susong.root.activity;

import android.graphics.Color;
import android.view.View;

/** The party tab: the login goes to the court's system users. */
class DsrTabClickListener implements View.OnClickListener {

    private final LoginActivity activity;

    DsrTabClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dsrSelected = true;
        activity.dsrTabText.setTextColor(Color.parseColor("#0085CF"));
        activity.lsTabText.setTextColor(Color.GRAY);
        activity.dsrTabIcon.setVisibility(View.VISIBLE);
        activity.lsTabIcon.setVisibility(View.INVISIBLE);
    }
}
