/*
 * Reports each page load back to the refund list through exactly one call to setLoadResult,
 * whether the request succeeded, the server refused it, or the call failed.
 */
package com.lanbenex.ssfw_business.fk.tfsq.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.fk.tfsq.bean.TfSqListResponse;

import lib.core.common.net.HttpClient;

/** A page of the user's refund requests into the list. */
class ListLoadCallback extends HttpClient.Callback {
    private final TfSqListActivity activity;
    private final boolean isRefresh;

    ListLoadCallback(TfSqListActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        TfSqListResponse response = JSON.parseObject(responseBodyString, TfSqListResponse.class);
        boolean ok = "0".equals(response.getCode());
        // Only code "0" passes the list on with "success". Any other code passes null with "error"
        // and the server's message. isRefresh is passed through unchanged.
        activity.setLoadResult(isRefresh, ok ? response.getDsrtfsqlist() : null, ok ? "success" : "error", response.getMsg());
    }

    @Override
    public void onFailed(String msg) {
        // A failed call reports "error" with neither a list nor a message.
        activity.setLoadResult(isRefresh, null, "error", null);
    }
}
