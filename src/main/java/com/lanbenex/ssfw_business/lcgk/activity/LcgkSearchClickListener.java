package com.lanbenex.ssfw_business.lcgk.activity;

import android.view.View;

/**
 * The header's search: the party name typed there filters the cases.
 */
class LcgkSearchClickListener implements View.OnClickListener {
    private final LcgkListActivity activity;

    LcgkSearchClickListener(LcgkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.xm = activity.searchEdit.getText().toString().trim();
        activity.refresh();
    }
}
