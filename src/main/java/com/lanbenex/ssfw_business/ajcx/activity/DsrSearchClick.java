package com.lanbenex.ssfw_business.ajcx.activity;

import android.view.View;

/**
 * The 当事人 search icon: the cases are fetched again from the first page with the filters typed.
 */
class DsrSearchClick implements View.OnClickListener {
    private final AjcxListActivity activity;

    DsrSearchClick(AjcxListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshLayout.autoRefresh();
    }
}
