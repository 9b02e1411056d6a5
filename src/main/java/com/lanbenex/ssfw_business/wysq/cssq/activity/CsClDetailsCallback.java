/*
 * Parses a materials answer and hands the activity the materials list together with whether it was
 * a page append.
 */
package com.lanbenex.ssfw_business.wysq.cssq.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.wysq.cssq.bean.CsDetailsResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The materials of a withdrawal application.
 */
class CsClDetailsCallback extends HttpClient.Callback {
    private final CsClListActivity activity;
    private final boolean isLoadMore;

    CsClDetailsCallback(CsClListActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        CsDetailsResponse response = JSON.parseObject(responseBodyString, CsDetailsResponse.class);
        // A null parse or any code but "0" goes to onFailed with the server's message, if there is
        // one.
        if (response != null && "0".equals(response.getCode())) {
            activity.onSuccess(response.getData() == null ? null : response.getData().getCssqFjDTOList(), isLoadMore);
        } else {
            onFailed(response == null ? null : response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        // On failure the activity receives a null list, the same call a success without data
        // makes, and then a toast shows msg or a default.
        activity.onSuccess(null, isLoadMore);
        ToastUtils.show(activity, msg == null ? "加载失败" : msg);
    }
}
