/*
 * Shows a case's process on LcgkDetailsActivity when the answer has code "0", data and data.ajxx.
 * Anything missing, a null parse result or a failed call shows msg or "加载失败" and leaves the screen
 * as it was.
 */
package com.lanbenex.ssfw_business.lcgk.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.wdaj.bean.WdajDetailsResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The case's detail: its state and the steps of its process, or why they can't be had.
 */
class LcgkDetailsCallback extends HttpClient.Callback {
    private final LcgkDetailsActivity activity;

    LcgkDetailsCallback(LcgkDetailsActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        WdajDetailsResponse response = JSON.parseObject(responseBodyString, WdajDetailsResponse.class);
        // ajxx is required but nothing below it is checked, so showDetails must cope with missing
        // parts of it.
        if (response != null && "0".equals(response.getCode()) && response.getData() != null
                && response.getData().getAjxx() != null) {
            activity.showDetails(response);
        } else {
            onFailed(response == null ? null : response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show(activity, msg == null ? "加载失败" : msg);
    }
}
