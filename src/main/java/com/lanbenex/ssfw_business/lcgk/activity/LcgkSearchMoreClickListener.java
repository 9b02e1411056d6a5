package com.lanbenex.ssfw_business.lcgk.activity;

import android.view.View;

/**
 * Opens the popup with the court, year, kind and number filters.
 */
class LcgkSearchMoreClickListener implements View.OnClickListener {
    private final LcgkListActivity activity;

    LcgkSearchMoreClickListener(LcgkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSearchPopup(v);
    }
}
