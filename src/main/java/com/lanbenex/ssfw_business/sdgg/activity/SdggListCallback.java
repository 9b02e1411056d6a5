/*
 * Parses a page of delivery notices with fastjson and hands it to activity.onSuccess together with
 * isLoadMore. Code "0" passes data.data, or null when data is absent; any other outcome goes
 * through onFailed.
 */
package com.lanbenex.ssfw_business.sdgg.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.sdgg.bean.SdggListResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * A page of delivery notices for the list.
 */
class SdggListCallback extends HttpClient.Callback {
    private final SdggListActivity activity;
    private final boolean isLoadMore;

    SdggListCallback(SdggListActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        SdggListResponse response = JSON.parseObject(responseBodyString, SdggListResponse.class);
        if (response != null && "0".equals(response.getCode())) {
            activity.onSuccess(response.getData() == null ? null : response.getData().getData(), isLoadMore);
        } else {
            onFailed(response == null ? null : response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        // Failures also call onSuccess with null, so the activity hears back on every path. The
        // toast then shows the server's msg or a default.
        activity.onSuccess(null, isLoadMore);
        ToastUtils.show(activity, msg == null ? "加载失败" : msg);
    }
}
