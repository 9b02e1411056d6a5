/*
 * Parses a list answer. On code "0" it clears the rows first only for a refresh, appends the page
 * and redraws; any other code shows the server's message. Both outcomes end the matching pull
 * animation through finish: refreshFinish for a refresh, loadmoreFinish for a page load.
 */
package com.lanbenex.ssfw_business.wsxf.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.ssfw_business.wsxf.bean.WsxfListResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** A page of the user's petitions into the list (a refresh replaces the rows). */
class WsxfListResponseCallback extends HttpClient.Callback {
    private final WsxfListActivity activity;
    /**
     * Decides both whether rows are replaced and which pull animation finish ends.
     */
    private final boolean isRefresh;

    WsxfListResponseCallback(WsxfListActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        WsxfListResponse response = JSON.parseObject(responseBodyString, WsxfListResponse.class);
        if ("0".equals(response.getCode())) {
            if (isRefresh) {
                activity.xfxxList.clear();
            }
            if (response.getXfxx() != null) {
                activity.xfxxList.addAll(response.getXfxx());
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(response.getMsg());
        }
        finish(PullToRefreshLayout.SUCCEED);
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("获取信访列表失败");
        if (!isRefresh) {
            // Undoes the increment the pull-up made, so a failed page 3 falls back to 2 and the
            // next pull-up asks for 3 again.
            activity.page--;
        }
        finish(PullToRefreshLayout.FAIL);
    }

    private void finish(int result) {
        if (isRefresh) {
            activity.refreshLayout.refreshFinish(result);
        } else {
            activity.refreshLayout.loadmoreFinish(result);
        }
    }
}
