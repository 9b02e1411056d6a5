/*
 * Handles the registration request sent from the registration screen, reading the body as a plain
 * JSON object. On success it toasts and then finishes. A failed request shows a fixed network
 * error and leaves the form open for another try.
 */
package com.lanbenex.susong.root.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The registration's answer: code "0" closes the screen, any other shows the server's message. */
class RegisterCallback extends HttpClient.Callback {

    private final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity, Dialog loadingDialog) {
        super(loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        JSONObject result = JSON.parseObject(body);
        if ("0".equals(result.getString("code"))) {
            ToastUtils.show("注册成功");
            activity.finish();
        } else {
            ToastUtils.show(result.getString("msg"));
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("网络异常，请稍后重试");
    }
}
