/*
 * Parses a page of withdrawal applications and hands the activity the rows from data.data,
 * together with the load-more flag.
 */
package com.lanbenex.ssfw_business.wysq.cssq.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.wysq.cssq.bean.CsSqListResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * A page of the user's withdrawal applications.
 */
class CsSqListCallback extends HttpClient.Callback {
    private final CsSqListActivity activity;
    private final boolean isLoadMore;

    CsSqListCallback(CsSqListActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        CsSqListResponse response = JSON.parseObject(responseBodyString, CsSqListResponse.class);
        // A null parse or a code other than "0" goes on to onFailed with the server's message, if
        // there is one.
        if (response != null && "0".equals(response.getCode())) {
            activity.onSuccess(response.getData() == null ? null : response.getData().getData(), isLoadMore);
        } else {
            onFailed(response == null ? null : response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        // Failure also calls the activity's onSuccess, with a null list, before the toast shows
        // msg or a default.
        activity.onSuccess(null, isLoadMore);
        ToastUtils.show(activity, msg == null ? "加载失败" : msg);
    }
}
