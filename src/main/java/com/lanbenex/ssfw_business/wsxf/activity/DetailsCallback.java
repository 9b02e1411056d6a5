/*
 * Parses the detail reply into WsxfDetailsResponse and passes it to bindDetails only when the code
 * is "0" and data is present; otherwise the server's msg is shown and the screen keeps what it
 * had.
 */
package com.lanbenex.ssfw_business.wsxf.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.wsxf.bean.WsxfDetailsResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The petition's text, cases and answers into the detail screen. */
class DetailsCallback extends HttpClient.Callback {
    private final WsxfDetailsActivity activity;

    DetailsCallback(WsxfDetailsActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        WsxfDetailsResponse response = JSON.parseObject(responseBodyString, WsxfDetailsResponse.class);
        if ("0".equals(response.getCode()) && response.getData() != null) {
            activity.bindDetails(response);
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("获取信访详情失败");
    }
}
