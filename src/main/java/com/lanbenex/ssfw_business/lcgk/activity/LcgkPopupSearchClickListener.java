package com.lanbenex.ssfw_business.lcgk.activity;

import android.view.View;

/**
 * The popup's search: its filters apply to the cases.
 */
class LcgkPopupSearchClickListener implements View.OnClickListener {
    private final LcgkListActivity activity;

    LcgkPopupSearchClickListener(LcgkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchPopup.dismiss();
        activity.refresh();
    }
}
