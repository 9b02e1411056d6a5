/*
 * Handles the reply to the delivery-address confirmation that follows a save: code "0" shows a
 * success toast and closes the form, while any other reply or a failed call leaves the form open
 * and shows the server's msg or a fixed failure toast.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The delivery-address confirmation made (code "0"): the form closes.
 */
class SubmitCallback extends HttpClient.Callback {

    private final SddzAddEditActivity activity;

    SubmitCallback(SddzAddEditActivity activity) {
        // The progress dialog goes to the base callback here, whereas SaveCallback dismisses it
        // itself.
        super(activity.progressDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        JSONObject answer = JSON.parseObject(body);
        if (answer != null && "0".equals(answer.getString("code"))) {
            ToastUtils.show("保存成功");
            activity.finish();
        } else {
            ToastUtils.show(answer == null ? "送达地址确认书生成失败" : answer.getString("msg"));
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("送达地址确认书生成失败");
    }
}
