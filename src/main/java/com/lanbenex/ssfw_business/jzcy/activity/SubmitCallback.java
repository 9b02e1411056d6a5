/*
 * Handles the answer to a request submission. The server's msg is shown whatever the code, and
 * only code "0" closes JzcySqActivity, so the form stays open after a rejection or a failed call.
 */
package com.lanbenex.ssfw_business.jzcy.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The request is stored: the form closes; else the court's message shows. */
class SubmitCallback extends HttpClient.Callback {
    private final JzcySqActivity activity;

    SubmitCallback(JzcySqActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JSONObject response = JSON.parseObject(responseBodyString);
        // Shown before the code check, so a rejection message still reaches the user.
        ToastUtils.show(response.getString("msg"));
        if ("0".equals(response.getString("code"))) {
            activity.finish();
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("提交失败");
    }
}
