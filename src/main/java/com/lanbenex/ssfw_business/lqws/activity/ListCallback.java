/*
 * Handles one page of documents for LqwsListActivity. hasNextPage marks the request as a
 * load-more, and lastReqPage is the page that was asked for. On success it creates the adapter if
 * needed, sets the adapter's type from docStatus, appends or replaces rows, notifies the adapter
 * and calls onListLoaded. A bad response toasts and goes to onFailure, which ends the running
 * load-more or refresh with FAIL.
 */
package com.lanbenex.ssfw_business.lqws.activity;

import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.ssfw_business.lqws.adapter.LqwsListAdapter;
import com.lanbenex.ssfw_business.lqws.bean.LqwsListBean;

import java.util.ArrayList;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/**
 * A page of the documents (code "0"): a refresh replaces the rows, a next page adds to them and
 * moves the page on; rows show as the status asked for.
 */
class ListCallback extends HttpCallback<LqwsListBean> {

    private final LqwsListActivity activity;
    /**
     * When true, the rows are appended and the page index may move on; when false, the rows
     * replace the list.
     */
    private final boolean hasNextPage;
    private final int lastReqPage;

    ListCallback(LqwsListActivity activity, boolean hasNextPage, int lastReqPage) {
        this.activity = activity;
        this.hasNextPage = hasNextPage;
        this.lastReqPage = lastReqPage;
    }

    @Override
    protected void onSuccess(LqwsListBean response) {
        if (response == null || !"0".equals(response.getCode())) {
            ToastUtils.show(response == null ? "获取文书列表失败" : response.getMsg());
            // onFailure uses only hasNextPage, so the 0 and null arguments have no effect.
            onFailure(0, null);
            return;
        }
        // The adapter is created on the first good page and reused for every page after that.
        if (activity.adapter == null) {
            activity.adapter = new LqwsListAdapter(activity);
            activity.listView.setAdapter(activity.adapter);
        }
        // Set on every page, because the tabs change docStatus between requests.
        activity.adapter.setType(activity.docStatus);
        ArrayList<LqwsListBean.LqwsWsxx> rows = new ArrayList<>();
        // A missing wsxx list gives an empty page; on a refresh, that clears the list.
        if (response.getWsxx() != null) {
            rows.addAll(response.getWsxx());
        }
        if (hasNextPage) {
            activity.adapter.addContentData(rows);
            // The page index moves only when the page has rows. For example, with pageIndex 2, a
            // request for page 3 that returns no rows leaves pageIndex at 2.
            if (!rows.isEmpty()) {
                activity.pageIndex = lastReqPage;
            }
        } else {
            // A refresh does not change pageIndex here.
            activity.adapter.setContentData(rows);
        }
        activity.adapter.notifyDataSetChanged();
        activity.onListLoaded(hasNextPage, lastReqPage);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        if (hasNextPage) {
            activity.refreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
        } else {
            activity.refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
        }
    }
}
