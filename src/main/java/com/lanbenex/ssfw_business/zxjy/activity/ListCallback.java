package com.lanbenex.ssfw_business.zxjy.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.zxjy.bean.ZxyjListResponse;

import lib.core.common.net.HttpClient;

/**
 * A page of the user's opinions into the list; a page asked for the other tab (waiting or
 * answered) before the user switched is dropped, not shown under the tab now checked.
 */
class ListCallback extends HttpClient.Callback {
    private final ZxjyListActivity activity;
    private final boolean isRefresh;
    private final String replyFlag;

    ListCallback(ZxjyListActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
        this.replyFlag = activity.replyFlag;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        if (!replyFlag.equals(activity.replyFlag)) {
            return;
        }
        ZxyjListResponse response = JSON.parseObject(responseBodyString, ZxyjListResponse.class);
        if ("0".equals(response.getCode())) {
            activity.setLoadResult(isRefresh, response.getData(), "success", null);
        } else {
            activity.setLoadResult(isRefresh, null, "error", response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        if (!replyFlag.equals(activity.replyFlag)) {
            return;
        }
        activity.setLoadResult(isRefresh, null, "error", null);
    }
}
