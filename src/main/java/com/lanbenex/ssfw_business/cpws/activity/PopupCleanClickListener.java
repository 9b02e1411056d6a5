/*
 * Clears the search popup's court filter code, its shown court name and the party text, without
 * reloading. The list reloads only when the popup's search is tapped.
 */
package com.lanbenex.ssfw_business.cpws.activity;

import android.view.View;

/**
 * Empties the popup's court and party.
 */
class PopupCleanClickListener implements View.OnClickListener {
    private final CpwsListActivity activity;

    PopupCleanClickListener(CpwsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.courtCodeFilter = "";
        activity.fydmSelectView.setText("");
        activity.partySearchInput.setText("");
    }
}
