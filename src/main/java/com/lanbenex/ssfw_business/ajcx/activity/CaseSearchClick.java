package com.lanbenex.ssfw_business.ajcx.activity;

import android.view.View;

/**
 * The 案号 search icon: the cases are fetched again from the first page with the filters typed.
 */
class CaseSearchClick implements View.OnClickListener {
    private final AjcxListActivity activity;

    CaseSearchClick(AjcxListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshLayout.autoRefresh();
    }
}
