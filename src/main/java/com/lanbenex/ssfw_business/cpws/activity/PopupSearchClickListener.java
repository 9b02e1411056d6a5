package com.lanbenex.ssfw_business.cpws.activity;

import android.view.View;

/**
 * The popup's search: its court and party filter the documents.
 */
class PopupSearchClickListener implements View.OnClickListener {
    private final CpwsListActivity activity;

    PopupSearchClickListener(CpwsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchPopup.dismiss();
        activity.refresh();
    }
}
