/*
 * Turns the server's answer for one page of recusal applications into a call to the list
 * activity's onSuccess, which gets the rows or null when data is missing. A body that fails to
 * parse, a code other than "0" or a network failure all reach onFailed. onFailed still calls
 * onSuccess with null and then shows the server's message or a default one, so the activity hears
 * back on every outcome.
 */
package com.lanbenex.ssfw_business.wysq.hbsq.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.wysq.hbsq.bean.HbSqListResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * A page of the user's recusal applications.
 */
class HbSqListCallback extends HttpClient.Callback {
    private final HbSqListActivity activity;
    /**
     * Only passed back to the activity unchanged, so it can tell which kind of request this answer
     * belongs to.
     */
    private final boolean isLoadMore;

    HbSqListCallback(HbSqListActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        HbSqListResponse response = JSON.parseObject(responseBodyString, HbSqListResponse.class);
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
