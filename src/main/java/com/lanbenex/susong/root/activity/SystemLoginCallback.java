/*
 * Handles the server's reply to a system login started from LoginActivity. The body is parsed into
 * a LoginSystemResponse, and only code "0" counts as success. Any other code shows the server's
 * msg and keeps the screen open.
 */
package com.lanbenex.susong.root.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.susong.root.bean.LoginSystemResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** A party's login: code "0" keeps the account and closes the screen (result 202). */
class SystemLoginCallback extends HttpClient.Callback {

    private final LoginActivity activity;

    SystemLoginCallback(LoginActivity activity, Dialog loadingDialog) {
        super(loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        LoginSystemResponse response = JSON.parseObject(body, LoginSystemResponse.class);
        if ("0".equals(response.getCode())) {
            // The account is saved before setResult and finish, so it is already stored when the
            // opening screen receives result 202.
            activity.saveSystemLogin(response);
            activity.setResult(202);
            activity.finish();
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        // The failure text passed in is ignored, and a fixed retry prompt is shown instead.
        ToastUtils.show("登录失败，请稍后重试");
    }
}
