/*
 * Turns one address-list request into exactly one call to activity.onSuccess, passing back the
 * isLoadMore flag it was built with. A good response is reordered by sortDefaultFirst before it is
 * handed over. A bad code or a network failure shows a toast instead.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import com.lanbenex.ssfw_business.wsla_pre.bean.SddzcxResponse;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import lib.common.core.util.ToastUtils;

/**
 * A page of the user's addresses (code "0"), defaults first; another code is shown as its msg.
 */
class LoadDataCallback extends BaseHttpRequestCallback<SddzcxResponse> {

    private final SddzqrListActivity activity;
    private final boolean isLoadMore;

    LoadDataCallback(SddzqrListActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(SddzcxResponse response) {
        if ("0".equals(response.getCode()) && response.getData() != null) {
            activity.onSuccess(activity.sortDefaultFirst(response.getData()), isLoadMore);
        } else {
            ToastUtils.show(response.getMsg());
            // null still reaches onSuccess on this path, so the activity learns the request has
            // ended.
            activity.onSuccess(null, isLoadMore);
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.show("网络异常，请稍后重试");
        activity.onSuccess(null, isLoadMore);
    }
}
