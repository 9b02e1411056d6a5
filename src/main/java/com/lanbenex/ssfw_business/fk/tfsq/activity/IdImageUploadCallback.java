/*
 * Ends the refund submit chain. Every outcome dismisses the loading dialog. Code "0" shows "提交成功"
 * and finishes the activity, any other code shows the server's message, and a failed call shows
 * "提交失败".
 */
package com.lanbenex.ssfw_business.fk.tfsq.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The ID card pictures are stored: the request is complete and the form closes. */
class IdImageUploadCallback extends HttpClient.Callback {
    private final TfSqSqActivity activity;

    IdImageUploadCallback(TfSqSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JSONObject response = JSON.parseObject(responseBodyString);
        // On this path the form stays open, so the user can try again with the data still entered.
        if (!"0".equals(response.getString("code"))) {
            activity.loadingDialog.dismiss();
            ToastUtils.show(response.getString("msg"));
            return;
        }
        activity.loadingDialog.dismiss();
        ToastUtils.show("提交成功");
        activity.finish();
    }

    @Override
    public void onFailed(String msg) {
        activity.loadingDialog.dismiss();
        ToastUtils.show("提交失败");
    }
}
