package com.lanbenex.ssfw_business.ktgg.activity;

import android.view.View;

/**
 * Opens the popup with the date and court filters.
 */
class KtggSearchMoreClickListener implements View.OnClickListener {
    private final KtggListActivity activity;

    KtggSearchMoreClickListener(KtggListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSearchPopup(v);
    }
}
