/*
 * Parses the clue-detail answer into XsjbDetailsResponse. On code "0" it hands the whole object to
 * activity.fillDetails; any other code shows the server's message.
 */
package com.lanbenex.ssfw_business.xsjb.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.xsjb.bean.XsjbDetailsResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** A clue's source, content and handling into the detail screen. */
class DetailResponseCallback extends HttpClient.Callback {
    private final XsjbDetailActivity activity;

    DetailResponseCallback(XsjbDetailActivity activity, Dialog dialog) {
        // The dialog is passed to HttpClient.Callback, and this class never touches it itself.
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        XsjbDetailsResponse response = JSON.parseObject(responseBodyString, XsjbDetailsResponse.class);
        if ("0".equals(response.getCode())) {
            activity.fillDetails(response);
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        // The given msg is ignored, and a fixed text is shown instead.
        ToastUtils.show("获取线索详情失败");
    }
}
