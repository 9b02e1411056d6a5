package com.lanbenex.ssfw_business.cpws.activity;

import android.view.View;

/**
 * Picks the court: the court list is fetched the first time.
 */
class CourtSelectClickListener implements View.OnClickListener {
    private final CpwsListActivity activity;

    CourtSelectClickListener(CpwsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.loadingDialog == null) {
            activity.loadCourtList();
        } else {
            activity.loadingDialog.show();
        }
    }
}
