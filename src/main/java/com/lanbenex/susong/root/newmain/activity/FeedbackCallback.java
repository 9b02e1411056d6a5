/*
 * Handles the reply to a lawyer evaluation sent from LsPjActivity. Code "0" shows a thank-you
 * toast and finishes the screen. Any other reply keeps the questionnaire open with a message.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The evaluation's answer: code "0" thanks the lawyer and closes the questionnaire. */
class FeedbackCallback extends HttpClient.Callback {

    private final LsPjActivity activity;

    FeedbackCallback(LsPjActivity activity, Dialog loadingDialog) {
        super(loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        JSONObject response = JSON.parseObject(body);
        // A body that parses to null counts as failure, and a fixed failure text is shown because
        // there is no msg to read.
        if (response != null && "0".equals(response.getString("code"))) {
            ToastUtils.show("提交成功，感谢您的评价");
            activity.finish();
        } else {
            ToastUtils.show(response == null ? "提交失败" : response.getString("msg"));
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("网络异常，请稍后重试");
    }
}
