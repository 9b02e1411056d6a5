/*
 * Turns the court-list answer into rows for FyxzListActivity. Every outcome ends in exactly one
 * activity.onSuccess call carrying the same isLoadMore flag, with null rows on failure, followed
 * by a toast.
 */
package com.lanbenex.ssfw_business.fyxz.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.wsla.bean.Fylb2Response;

import lib.core.common.net.HttpClient;
import lib.common.core.util.ToastUtils;

/**
 * The court list: the courts under the app's court (data.zy.jcfy) become the rows.
 */
class FyxzListCallback extends HttpClient.Callback {
    private final FyxzListActivity activity;
    private final boolean isLoadMore;

    FyxzListCallback(FyxzListActivity activity, Dialog dialog, boolean isLoadMore) {
        super(dialog);
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        Fylb2Response response = JSON.parseObject(responseBodyString, Fylb2Response.class);
        // Each level down to data.zy is checked for null before getJcfy is reached; jcfy itself
        // may still be null and is passed on as is.
        if (response != null && "0".equals(response.getCode()) && response.getData() != null
                && response.getData().getZy() != null) {
            activity.onSuccess(response.getData().getZy().getJcfy(), isLoadMore);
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
