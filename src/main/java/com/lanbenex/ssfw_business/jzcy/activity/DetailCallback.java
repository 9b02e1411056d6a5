/*
 * Parses a request's detail and hands it to JzcyDetailActivity.showDetails only when code is "0"
 * and sqxx is present; otherwise the answer's msg is shown.
 */
package com.lanbenex.ssfw_business.jzcy.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.jzcy.bean.JzcyDetailsResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The request's application, review and files into the detail screen. */
class DetailCallback extends HttpClient.Callback {
    private final JzcyDetailActivity activity;

    DetailCallback(JzcyDetailActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JzcyDetailsResponse response = JSON.parseObject(responseBodyString, JzcyDetailsResponse.class);
        // clxx is not checked here, so showDetails may receive a null or empty file list.
        if ("0".equals(response.getCode()) && response.getSqxx() != null) {
            activity.showDetails(response);
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("获取详情失败");
    }
}
