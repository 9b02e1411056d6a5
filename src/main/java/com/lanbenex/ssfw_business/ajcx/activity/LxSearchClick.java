package com.lanbenex.ssfw_business.ajcx.activity;

import android.view.View;

/**
 * The 案件类型 search icon: the cases are fetched again from the first page with the filters typed.
 */
class LxSearchClick implements View.OnClickListener {
    private final AjcxListActivity activity;

    LxSearchClick(AjcxListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshLayout.autoRefresh();
    }
}
