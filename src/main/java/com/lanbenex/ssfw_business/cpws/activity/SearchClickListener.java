package com.lanbenex.ssfw_business.cpws.activity;

import android.view.View;

/**
 * The header's search: the case number typed there filters the documents.
 */
class SearchClickListener implements View.OnClickListener {
    private final CpwsListActivity activity;

    SearchClickListener(CpwsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refresh();
    }
}
