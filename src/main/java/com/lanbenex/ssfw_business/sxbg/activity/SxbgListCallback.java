/*
 * Parses a page of the defaulter list with fastjson and passes it to the activity with its
 * load-more flag; any path into onFailed hands the activity a null page and shows a toast.
 */
package com.lanbenex.ssfw_business.sxbg.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.sxbg.bean.ZxggListResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * A page of published defaulters for the list.
 */
class SxbgListCallback extends HttpClient.Callback {
    private final SxbgListActivity activity;
    private final boolean isLoadMore;

    SxbgListCallback(SxbgListActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        ZxggListResponse response = JSON.parseObject(responseBodyString, ZxggListResponse.class);
        // Only code "0" passes; a null parse result or any other code goes to onFailed, with the
        // server's message when there is a response.
        if (response != null && "0".equals(response.getCode())) {
            activity.onSuccess(response.getData(), isLoadMore);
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
