package com.lanbenex.ssfw_business.sxbg.activity;

import android.view.View;

/**
 * Opens the popup with the name and ID number filters.
 */
class SearchMoreClickListener implements View.OnClickListener {
    private final SxbgListActivity activity;

    SearchMoreClickListener(SxbgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSearchPopup(v);
    }
}
