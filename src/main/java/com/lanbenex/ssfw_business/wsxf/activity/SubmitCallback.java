/*
 * Handles the reply to posting the petition: the server's msg is shown for every parsed reply, and
 * only code "0" closes the form, so a rejected petition can be corrected and sent again.
 */
package com.lanbenex.ssfw_business.wsxf.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The petition is stored: the form closes; else the court's message shows. */
class SubmitCallback extends HttpClient.Callback {
    private final WsxfSqActivity activity;

    SubmitCallback(WsxfSqActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JSONObject response = JSON.parseObject(responseBodyString);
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
