/*
 * Parses a page of the user's messages to judges and passes to setLoadResult: isClear, the data
 * (only for code "0"), a "success" or "error" status, and the server's message. A failed request
 * passes null data and "error" with no message.
 */
package com.lanbenex.ssfw_business.lyfg.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.lyfg.bean.LyfgCxBean;

import lib.core.common.net.HttpClient;

/** A page of the user's messages to judges into the list. */
class ListRequestCallback extends HttpClient.Callback {
    private final LyfgListActivity activity;
    private final boolean isClear;

    ListRequestCallback(LyfgListActivity activity, boolean isClear) {
        this.activity = activity;
        this.isClear = isClear;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        LyfgCxBean bean = JSON.parseObject(responseBodyString, LyfgCxBean.class);
        boolean ok = "0".equals(bean.getCode());
        // The server's message is passed on success as well as on error.
        activity.setLoadResult(isClear, ok ? bean.getData() : null, ok ? "success" : "error", bean.getMsg());
    }

    @Override
    public void onFailed(String msg) {
        activity.setLoadResult(isClear, null, "error", null);
    }
}
