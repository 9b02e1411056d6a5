package com.lanbenex.ssfw_business.ktgg.activity;

import android.view.View;

/**
 * The popup's search: its dates and court filter the hearings.
 */
class KtggPopupSearchClickListener implements View.OnClickListener {
    private final KtggListActivity activity;

    KtggPopupSearchClickListener(KtggListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchPopup.dismiss();
        activity.refresh();
    }
}
