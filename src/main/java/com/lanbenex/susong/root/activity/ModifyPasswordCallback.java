/*
 * Handles the password change request sent from the change-password screen, reading the body as a
 * plain JSON object. On code "0" the activity saves the password before the toast and finish. Any
 * other code shows the server's msg, and a failed request shows a fixed network error; both keep
 * the screen open.
 */
package com.lanbenex.susong.root.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The password change's answer: code "0" keeps the new password and closes the screen. */
class ModifyPasswordCallback extends HttpClient.Callback {

    private final XgmmActivity activity;

    ModifyPasswordCallback(XgmmActivity activity, Dialog loadingDialog) {
        super(loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        JSONObject result = JSON.parseObject(body);
        if ("0".equals(result.getString("code"))) {
            activity.savePassword();
            ToastUtils.show("密码修改成功");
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
