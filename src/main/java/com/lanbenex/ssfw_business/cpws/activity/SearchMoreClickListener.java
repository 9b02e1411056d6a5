package com.lanbenex.ssfw_business.cpws.activity;

import android.view.View;

/**
 * Opens the popup with the court and party filters.
 */
class SearchMoreClickListener implements View.OnClickListener {
    private final CpwsListActivity activity;

    SearchMoreClickListener(CpwsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSearchPopup(v);
    }
}
