/*
 * Parses a list page and passes its entries to JianXunListActivity.onSuccess with the isLoadMore
 * flag. A null parse result or a code other than "0" is routed through onFailed, which passes null
 * rows and shows the server's msg or "加载失败".
 */
package com.lanbenex.ssfw_business.jianxun.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.jianxun.bean.JianXunListResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * A page of entries from /ssfw_app/app/jxlist for the list.
 */
class JianXunListCallback extends HttpClient.Callback {
    private final JianXunListActivity activity;
    private final boolean isLoadMore;

    JianXunListCallback(JianXunListActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JianXunListResponse response = JSON.parseObject(responseBodyString, JianXunListResponse.class);
        if (response != null && "0".equals(response.getCode())) {
            activity.onSuccess(response.getData(), isLoadMore);
        } else {
            onFailed(response == null ? null : response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        // Null data reaches the activity on every failure path, so its handler has to accept null.
        activity.onSuccess(null, isLoadMore);
        ToastUtils.show(activity, msg == null ? "加载失败" : msg);
    }
}
