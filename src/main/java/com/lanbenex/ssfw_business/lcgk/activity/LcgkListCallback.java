/*
 * Parses one page of cases and passes its data to the activity's onSuccess, together with whether
 * the request was a load-more. On any failure the activity still gets onSuccess, with null data
 * and the same flag, and a toast then shows the server message or a fallback.
 */
package com.lanbenex.ssfw_business.lcgk.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.ajcx.bean.AjcxListResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * A page of cases for the process-disclosure list.
 */
class LcgkListCallback extends HttpClient.Callback {
    private final LcgkListActivity activity;
    /**
     * Fixed at construction and passed unchanged to every activity call, so the activity can tell
     * which request this page answers.
     */
    private final boolean isLoadMore;

    LcgkListCallback(LcgkListActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        AjcxListResponse response = JSON.parseObject(responseBodyString, AjcxListResponse.class);
        if (response != null && "0".equals(response.getCode())) {
            activity.onSuccess(response.getData(), isLoadMore);
        } else {
            onFailed(response == null ? null : response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        // Called before the toast, so the activity's list handling runs even when the request
        // fails.
        activity.onSuccess(null, isLoadMore);
        ToastUtils.show(activity, msg == null ? "加载失败" : msg);
    }
}
