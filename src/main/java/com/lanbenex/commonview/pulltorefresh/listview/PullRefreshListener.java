/*
 * Forwards a PullToRefreshLayout's pull-down to refresh.onRefresh and its pull-up to
 * loadMore.onLoadmore on the calling thread, where ListViewListener starts a new thread instead.
 */
package com.lanbenex.commonview.pulltorefresh.listview;

import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;

import lib.core.common.net.PullCallback;

/**
 * Hands a layout's pulls to the screen's two callbacks: down refreshes, up loads more.
 */
public class PullRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    private final PullCallback refresh;
    private final PullCallback loadMore;

    public PullRefreshListener(PullCallback refresh, PullCallback loadMore) {
        this.refresh = refresh;
        this.loadMore = loadMore;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A null callback makes that pull direction do nothing, so a screen can pass null to turn
        // off one of the two.
        if (refresh != null) {
            refresh.onRefresh();
        }
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        if (loadMore != null) {
            loadMore.onLoadmore();
        }
    }
}
