/*
 * Handles the reply to a phone number change sent from XgsjhActivity. The body is read as a plain
 * JSON object. Code "0" stores the number, shows a success toast and closes the screen. Other
 * codes show msg and leave the screen open for another try.
 */
package com.lanbenex.susong.root.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The phone change's answer: code "0" keeps the new number and closes the screen. */
class UpdatePhoneCallback extends HttpClient.Callback {

    private final XgsjhActivity activity;

    UpdatePhoneCallback(XgsjhActivity activity, Dialog loadingDialog) {
        super(loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        JSONObject result = JSON.parseObject(body);
        if ("0".equals(result.getString("code"))) {
            // savePhone gets nothing from the reply, so the number it keeps comes from the
            // activity itself.
            activity.savePhone();
            ToastUtils.show("手机号修改成功");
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
