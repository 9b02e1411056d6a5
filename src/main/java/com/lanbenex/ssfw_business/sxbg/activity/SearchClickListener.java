package com.lanbenex.ssfw_business.sxbg.activity;

import android.view.View;

/**
 * The header's search: the case number typed there filters the list.
 */
class SearchClickListener implements View.OnClickListener {
    private final SxbgListActivity activity;

    SearchClickListener(SxbgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.caseNo = activity.topSearchEdit.getText().toString().trim();
        activity.refresh();
    }
}
