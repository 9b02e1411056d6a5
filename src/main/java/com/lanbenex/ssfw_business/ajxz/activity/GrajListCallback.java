/*
 * Parses a body into WdajListResponse. On code "0" it passes the activity's filterByStatus result
 * to onSuccess, together with whether this was a load more. Failures also call onSuccess, with
 * null, so the activity gets one callback either way, and then a toast shows the message or
 * "加载失败".
 */
package com.lanbenex.ssfw_business.ajxz.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * A page of the user's cases: those whose status lies between the screen's bounds are shown.
 */
class GrajListCallback extends HttpClient.Callback {
    private final GrajSelectActivity activity;
    private final boolean isLoadMore;

    GrajListCallback(GrajSelectActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        WdajListResponse response = JSON.parseObject(responseBodyString, WdajListResponse.class);
        if (response != null && "0".equals(response.getCode())) {
            activity.onSuccess(activity.filterByStatus(response.getData()), isLoadMore);
        } else {
            // A null parse result or any code other than "0" reuses the failure path.
            onFailed(response == null ? null : response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        activity.onSuccess(null, isLoadMore);
        ToastUtils.show(activity, msg == null ? "加载失败" : msg);
    }
}
