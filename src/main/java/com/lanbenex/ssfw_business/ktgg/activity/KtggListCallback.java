/*
 * A page with code "0" goes to KtggListActivity.onSuccess together with isLoadMore; a null parse
 * result or any other code goes through onFailed.
 */
package com.lanbenex.ssfw_business.ktgg.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.ktgg.bean.KtggListResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * A page of hearing notices for the list.
 */
class KtggListCallback extends HttpClient.Callback {
    private final KtggListActivity activity;
    private final boolean isLoadMore;

    KtggListCallback(KtggListActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        KtggListResponse response = JSON.parseObject(responseBodyString, KtggListResponse.class);
        // data is passed as is, so a "0" answer without data also reaches onSuccess as null.
        if (response != null && "0".equals(response.getCode())) {
            activity.onSuccess(response.getData(), isLoadMore);
        } else {
            onFailed(response == null ? null : response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        // Null rows still reach the activity on failure, followed by msg or "加载失败" as a toast.
        activity.onSuccess(null, isLoadMore);
        ToastUtils.show(activity, msg == null ? "加载失败" : msg);
    }
}
