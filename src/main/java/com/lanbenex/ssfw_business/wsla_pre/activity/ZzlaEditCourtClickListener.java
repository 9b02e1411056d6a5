package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

/**
 * The court field: the courts are fetched once, then offered again from the dialog.
 */
class ZzlaEditCourtClickListener implements View.OnClickListener {

    private final ZzlaEditActivity activity;

    ZzlaEditCourtClickListener(ZzlaEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.courtDialog == null) {
            activity.loadCourts();
        } else {
            activity.courtDialog.show();
        }
    }
}
