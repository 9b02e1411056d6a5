package com.lanbenex.ssfw_business.lcgk.activity;

import android.view.View;

/**
 * Picks the court: the court list is fetched the first time.
 */
class LcgkFydmClickListener implements View.OnClickListener {
    private final LcgkListActivity activity;

    LcgkFydmClickListener(LcgkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.courtPicker == null) {
            activity.loadFydm();
        } else {
            activity.courtPicker.show();
        }
    }
}
