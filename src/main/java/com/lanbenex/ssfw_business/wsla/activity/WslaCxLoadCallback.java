/*
 * Hands one page of the filings query back to WslaCxListActivity, marked with whether it was a
 * load-more or a fresh query.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import com.lanbenex.ssfw_business.wsla.bean.JzcxResponse;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import lib.common.core.util.ToastUtils;

/**
 * A page of my filings (code "0"); another code is shown as its msg.
 */
class WslaCxLoadCallback extends BaseHttpRequestCallback<JzcxResponse> {

    private final WslaCxListActivity activity;
    private final boolean isLoadMore;

    WslaCxLoadCallback(WslaCxListActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(JzcxResponse response) {
        if ("0".equals(response.getCode())) {
            activity.onSuccess(response.getData(), isLoadMore);
        } else {
            ToastUtils.show(response.getMsg());
            // A null page is passed on a bad code and on network failure, so activity.onSuccess
            // runs on every outcome. A null page means none came back.
            activity.onSuccess(null, isLoadMore);
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.show("网络异常，请稍后重试");
        activity.onSuccess(null, isLoadMore);
    }
}
