/*
 * Handles the reply to the info completion sent from NewRegisterActivity. On code "0", the
 * activity's userData goes into the result Intent, the result is set to 101 and the screen closes.
 * Other codes show the server's msg and keep the form open.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The info completion's answer: code "0" hands the completed account back to the login (result 101). */
class CompleteInfoCallback extends HttpClient.Callback {

    private final NewRegisterActivity activity;

    CompleteInfoCallback(NewRegisterActivity activity, Dialog loadingDialog) {
        super(loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        JSONObject result = JSON.parseObject(body);
        if ("0".equals(result.getString("code"))) {
            Intent data = new Intent();
            // The extra key "xxbqData" and the result code 101 must match what the receiving
            // screen reads, or the completed data is lost.
            data.putExtra("xxbqData", activity.userData);
            activity.setResult(101, data);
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
