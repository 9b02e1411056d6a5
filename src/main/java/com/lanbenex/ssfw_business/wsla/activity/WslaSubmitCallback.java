/*
 * Reports the outcome of sending a filing from WslaActivity. The reply body is parsed as JSON,
 * only code "0" closes the activity, and the dialog is passed to HttpClient.Callback.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The filing sent (code "0"): the screen closes; another code is shown as its msg.
 */
class WslaSubmitCallback extends HttpClient.Callback {

    private final WslaActivity activity;

    WslaSubmitCallback(WslaActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        JSONObject answer = JSON.parseObject(body);
        if (answer != null && "0".equals(answer.getString("code"))) {
            ToastUtils.show("提交成功");
            activity.finish();
        } else {
            // A body that does not parse to an object falls back to 提交失败, the same text as a
            // transport failure.
            ToastUtils.show(answer == null ? "提交失败" : answer.getString("msg"));
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("提交失败");
    }
}
