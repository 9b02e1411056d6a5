package com.lanbenex.commonview.pulltorefresh.listview;

import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;

/**
 * Runs a list's request on its own thread for each pull: down the refresh, up the load-more (either
 * may be null).
 */
public class ListViewListener implements PullToRefreshLayout.OnRefreshListener {
    private final Runnable refresh;
    private final Runnable loadMore;

    public ListViewListener(Runnable refresh, Runnable loadMore) {
        this.refresh = refresh;
        this.loadMore = loadMore;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        if (refresh != null) {
            new Thread(refresh).start();
        }
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        if (loadMore != null) {
            new Thread(loadMore).start();
        }
    }
}
