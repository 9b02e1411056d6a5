package com.lanbenex.commonview.pulltorefresh.listview;

import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;

import lib.core.common.net.PullCallback;

/**
 * Hands a pull-to-refresh layout's pulls to the screens' two callbacks: a pull down calls their
 * onRefresh, a pull up their onLoadmore (each callback acts on the one it overrides).
 */
public class PullRefreshListener implements PullToRefreshLayout.OnRefreshListener {

    private final PullCallback first;
    private final PullCallback second;

    public PullRefreshListener(PullCallback first, PullCallback second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        if (first != null) first.onRefresh();
        if (second != null) second.onRefresh();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        if (first != null) first.onLoadmore();
        if (second != null) second.onLoadmore();
    }
}
