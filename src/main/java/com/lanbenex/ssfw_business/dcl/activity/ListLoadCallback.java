/*
 * Writes each page of the orders list into DclListActivity's shared researchList, pageIndex and
 * adapter. It then ends the refresh layout's indicators.
 */
package com.lanbenex.ssfw_business.dcl.activity;

import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.ssfw_business.dcl.bean.DclListResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/**
 * The answer of the orders list: a first page replaces the rows, a later one adds to them; a page
 * with rows moves the page on.
 */
class ListLoadCallback extends HttpCallback<DclListResponse> {
    private final DclListActivity activity;
    /**
     * True for a pull-down reload, which clears the rows before the new page is added.
     */
    private final boolean isRefresh;

    ListLoadCallback(DclListActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    protected void onSuccess(DclListResponse response) {
        if (response == null || !"0".equals(response.getCode())) {
            ToastUtils.show(response == null ? "获取列表失败" : response.getMsg());
            return;
        }
        if (isRefresh) {
            activity.researchList.clear();
        }
        if (response.getResearchlist() != null && !response.getResearchlist().isEmpty()) {
            activity.researchList.addAll(response.getResearchlist());
            // pageIndex moves on only when the page had rows. An empty or missing page leaves it
            // as it is, so the next load asks for the same page again.
            activity.pageIndex++;
        }
        // The adapter is notified even when nothing was added, because a refresh may just have
        // cleared the rows.
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.show("网络异常");
    }

    @Override
    public void onFinish() {
        // Both the pull-down and pull-up indicators are ended after every request, success or
        // failure, so neither is left spinning. SUCCEED is reported either way.
        activity.refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
        activity.refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
    }
}
