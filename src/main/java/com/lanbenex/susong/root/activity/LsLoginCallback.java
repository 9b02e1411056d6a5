/*
 * Handles the lawyer login answer for the login screen. The body is parsed into a login response,
 * and only code "0" with data present saves it through the activity. Result 202 tells the screen
 * that opened the login that it succeeded. Any other answer toasts the server's message, and a
 * failed request toasts a fixed login error.
 */
package com.lanbenex.susong.root.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.susong.root.bean.LoginLsResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** A lawyer's login: code "0" keeps the account and closes the screen (result 202). */
class LsLoginCallback extends HttpClient.Callback {

    private final LoginActivity activity;

    LsLoginCallback(LoginActivity activity, Dialog loadingDialog) {
        super(loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        LoginLsResponse response = JSON.parseObject(body, LoginLsResponse.class);
        if ("0".equals(response.getCode()) && response.getData() != null) {
            activity.saveLsLogin(response);
            activity.setResult(202);
            activity.finish();
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("登录失败，请稍后重试");
    }
}
