/*
 * Passes a page of judgement documents to the list screen's onSuccess, along with whether it was a
 * refresh or a load-more.
 */
package com.lanbenex.ssfw_business.cpws.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.cpws.bean.CpwsListResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * A page of judgement documents for the list.
 */
class CpwsListCallback extends HttpClient.Callback {
    private final CpwsListActivity activity;
    private final boolean isLoadMore;

    CpwsListCallback(CpwsListActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        CpwsListResponse response = JSON.parseObject(responseBodyString, CpwsListResponse.class);
        if (response != null && "0".equals(response.getCode())) {
            activity.onSuccess(response.getData(), isLoadMore);
        } else {
            // Covers a null body or a non-"0" code, and takes the server's msg when there is one.
            onFailed(response == null ? null : response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        // A failure still calls the screen's onSuccess, with null data and the same flag, so every
        // reply reaches the screen. The reason is shown after that.
        activity.onSuccess(null, isLoadMore);
        ToastUtils.show(activity, msg == null ? "加载失败" : msg);
    }
}
