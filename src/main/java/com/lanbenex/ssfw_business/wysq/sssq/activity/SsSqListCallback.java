/*
 * Turns the server's answer for one page of appeals into a call to the list activity's onSuccess,
 * which gets the rows in data.data or null. A body that fails to parse, a code other than "0" or a
 * network failure reach onFailed. onFailed still calls onSuccess with null and then shows the
 * server's message or a default one, so the activity hears back on every outcome.
 */
package com.lanbenex.ssfw_business.wysq.sssq.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.wysq.sssq.bean.YssListResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * A page of the user's appeals.
 */
class SsSqListCallback extends HttpClient.Callback {
    private final SsSqListActivity activity;
    private final boolean isLoadMore;

    SsSqListCallback(SsSqListActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        YssListResponse response = JSON.parseObject(responseBodyString, YssListResponse.class);
        if (response != null && "0".equals(response.getCode())) {
            activity.onSuccess(response.getData() == null ? null : response.getData().getData(), isLoadMore);
        } else {
            onFailed(response == null ? null : response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        activity.onSuccess(null, isLoadMore);
        ToastUtils.show(activity, msg == null ? "加载失败" : msg);
    }
}
