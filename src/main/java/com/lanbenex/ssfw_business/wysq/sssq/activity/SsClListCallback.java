/*
 * Turns the answer for an appeal's materials into a call to the activity's onSuccess with
 * data.appealAppendiceDTOList, or with null when data is missing. A body that fails to parse, a
 * code other than "0" or a network failure reach onFailed. onFailed also calls onSuccess with null
 * and then shows the server's message or a default one, so the activity hears back on every
 * outcome.
 */
package com.lanbenex.ssfw_business.wysq.sssq.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.wysq.sssq.bean.SsHtDataResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The materials of an appeal.
 */
class SsClListCallback extends HttpClient.Callback {
    private final SsClListActivity activity;
    private final boolean isLoadMore;

    SsClListCallback(SsClListActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        SsHtDataResponse response = JSON.parseObject(responseBodyString, SsHtDataResponse.class);
        if (response != null && "0".equals(response.getCode())) {
            activity.onSuccess(response.getData() == null ? null : response.getData().getAppealAppendiceDTOList(), isLoadMore);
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
