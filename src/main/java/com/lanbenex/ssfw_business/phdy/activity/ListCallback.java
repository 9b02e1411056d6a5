/*
 * Handles one page request of the application list. onSuccess accepts only code "0" with data
 * present, and reset decides whether the old rows are dropped first. onFinish then ends both pull
 * spinners, whatever the outcome.
 */
package com.lanbenex.ssfw_business.phdy.activity;

import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.ssfw_business.phdy.bean.PhdyListResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/**
 * The answer of the application list: a first page replaces the rows, a later one adds to them;
 * a page with rows moves the page on.
 */
class ListCallback extends HttpCallback<PhdyListResponse> {

    private final PhdyListActivity activity;
    private final boolean reset;

    ListCallback(PhdyListActivity activity, boolean reset) {
        this.activity = activity;
        // When true, the rows already shown are dropped before the new page is added; when false,
        // the new page is appended.
        this.reset = reset;
    }

    @Override
    protected void onSuccess(PhdyListResponse response) {
        if (response == null || !"0".equals(response.getCode()) || response.getData() == null) {
            ToastUtils.show(response == null ? "获取列表失败" : response.getMsg());
            return;
        }
        if (reset) {
            activity.dataList.clear();
        }
        // pageIndex moves only when rows came back, so an empty page leaves it for the next load.
        // For example, pageIndex 2 with 10 rows becomes 3, while 2 with 0 rows stays 2.
        if (response.getData().getData() != null && !response.getData().getData().isEmpty()) {
            activity.dataList.addAll(response.getData().getData());
            activity.pageIndex++;
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.show("网络异常");
    }

    @Override
    public void onFinish() {
        // Both spinners are ended with SUCCEED whichever one started the call, also after a
        // failure, so neither stays open.
        activity.refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
        activity.refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
    }
}
