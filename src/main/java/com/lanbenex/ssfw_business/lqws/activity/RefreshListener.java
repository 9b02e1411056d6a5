package com.lanbenex.ssfw_business.lqws.activity;

import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;

/** A pull down reloads the current page, a pull up asks for the next one. */
class RefreshListener implements PullToRefreshLayout.OnRefreshListener {

    private final LqwsListActivity activity;

    RefreshListener(LqwsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        activity.loadList(false);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        activity.loadList(true);
    }
}
