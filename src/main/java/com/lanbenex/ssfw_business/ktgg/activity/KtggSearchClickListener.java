package com.lanbenex.ssfw_business.ktgg.activity;

import android.view.View;

/**
 * The header's search: the case number typed there filters the hearings.
 */
class KtggSearchClickListener implements View.OnClickListener {
    private final KtggListActivity activity;

    KtggSearchClickListener(KtggListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.ah = activity.searchEdit.getText().toString().trim();
        activity.refresh();
    }
}
