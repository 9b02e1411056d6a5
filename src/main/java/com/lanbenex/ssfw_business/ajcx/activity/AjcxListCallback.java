/*
 * Works directly on the list activity's shared state: dataList, pageIndex, adapter and
 * refreshLayout. The refreshLayout call must match the pull that started the request.
 * PullUpHandler raises pageIndex before asking, so the empty-page and failure paths lower it
 * again, keeping the next pull on the same page.
 */
package com.lanbenex.ssfw_business.ajcx.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.ssfw_business.ajcx.bean.AjcxListResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * A page of cases: a refresh replaces the list, a next page is appended; the layout is told how
 * it went (an empty next page steps the page back).
 */
class AjcxListCallback extends HttpClient.Callback {
    private final AjcxListActivity activity;
    private final boolean isRefresh;

    AjcxListCallback(AjcxListActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        AjcxListResponse response = JSON.parseObject(responseBodyString, AjcxListResponse.class);
        // A missing answer or a code other than "0" goes down the failure path, with the answer's
        // message when there is one.
        if (response == null || !"0".equals(response.getCode())) {
            onFailed(response == null ? null : response.getMsg());
            return;
        }
        // A null data list counts as empty; for example, page 3 coming back as [] leaves pageIndex
        // at 2 after the decrement.
        boolean empty = response.getData() == null || response.getData().isEmpty();
        if (isRefresh) {
            activity.dataList.clear();
        } else if (empty) {
            activity.pageIndex--;
        }
        if (!empty) {
            activity.dataList.addAll(response.getData());
        }
        activity.adapter.notifyDataSetChanged();
        int result = empty ? PullToRefreshLayout.NO_DATA : PullToRefreshLayout.SUCCEED;
        if (isRefresh) {
            activity.refreshLayout.refreshFinish(result);
        } else {
            activity.refreshLayout.loadmoreFinish(result);
        }
    }

    @Override
    public void onFailed(String msg) {
        if (isRefresh) {
            activity.refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
        } else {
            // Only the load-more path steps back; a refresh leaves pageIndex as it is.
            activity.pageIndex--;
            activity.refreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
        }
        ToastUtils.show(activity, msg == null ? "加载失败" : msg);
    }
}
