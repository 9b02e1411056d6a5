package com.lanbenex.ssfw_business.ktgg.activity;

import android.view.View;

/**
 * Picks the hearing court: the court list is fetched the first time.
 */
class KtggKtfyClickListener implements View.OnClickListener {
    private final KtggListActivity activity;

    KtggKtfyClickListener(KtggListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fydmPicker == null) {
            activity.loadFydm();
        } else {
            activity.fydmPicker.show();
        }
    }
}
