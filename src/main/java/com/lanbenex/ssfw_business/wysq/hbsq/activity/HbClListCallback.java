/*
 * Feeds one page back to HbClListActivity. Code "0" passes getData() to activity.onSuccess with
 * the stored isLoadMore, and anything else reports null rows and shows a toast. No dialog goes to
 * the base callback.
 */
package com.lanbenex.ssfw_business.wysq.hbsq.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.wysq.hbsq.bean.HbClListResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The materials of a recusal application.
 */
class HbClListCallback extends HttpClient.Callback {
    private final HbClListActivity activity;
    private final boolean isLoadMore;

    HbClListCallback(HbClListActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        HbClListResponse response = JSON.parseObject(responseBodyString, HbClListResponse.class);
        if (response != null && "0".equals(response.getCode())) {
            // getData() is passed even when null, because only the code decides success here.
            activity.onSuccess(response.getData(), isLoadMore);
        } else {
            onFailed(response == null ? null : response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        // Null rows are reported before the toast, with the same isLoadMore.
        activity.onSuccess(null, isLoadMore);
        ToastUtils.show(activity, msg == null ? "加载失败" : msg);
    }
}
