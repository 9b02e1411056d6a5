/*
 * Reports each page load back to the relief list through exactly one call to setLoadResult,
 * whether the request succeeded, the server refused it, or the call failed.
 */
package com.lanbenex.ssfw_business.fk.sfjz.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.fk.sfjz.bean.SfjzListBean;

import lib.core.common.net.HttpClient;

/** A page of the user's relief requests into the list. */
class ListResponseCallback extends HttpClient.Callback {
    private final SfjzListActivity activity;
    private final boolean isRefresh;

    ListResponseCallback(SfjzListActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        SfjzListBean response = JSON.parseObject(responseBodyString, SfjzListBean.class);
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
