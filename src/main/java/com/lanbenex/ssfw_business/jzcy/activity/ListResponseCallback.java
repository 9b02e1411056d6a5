/*
 * Reports a page load to JzcyListActivity.setLoadResult. Code "0" passes data and "success", any
 * other code passes null and "error" with msg, and a failed call passes "error" with no message.
 */
package com.lanbenex.ssfw_business.jzcy.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.jzcy.bean.JzcyListResponse;

import lib.core.common.net.HttpClient;

/** A page of the user's file reading requests into the list. */
class ListResponseCallback extends HttpClient.Callback {
    private final JzcyListActivity activity;
    private final boolean isClear;

    ListResponseCallback(JzcyListActivity activity, boolean isClear) {
        this.activity = activity;
        this.isClear = isClear;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JzcyListResponse response = JSON.parseObject(responseBodyString, JzcyListResponse.class);
        boolean ok = "0".equals(response.getCode());
        // isClear is forwarded unchanged on every path.
        activity.setLoadResult(isClear, ok ? response.getData() : null, ok ? "success" : "error", response.getMsg());
    }

    @Override
    public void onFailed(String msg) {
        activity.setLoadResult(isClear, null, "error", null);
    }
}
