/*
 * Handles the answer to saving a recusal application. Code "0" shows a success toast and finishes
 * the form. Any other answer, including a body that cannot be parsed, goes to onFailed with the
 * server's msg or with null.
 */
package com.lanbenex.ssfw_business.wysq.hbsq.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The application was saved: the form closes; otherwise the server's reason is shown.
 */
class HbSqSaveCallback extends HttpClient.Callback {
    private final HbSqActivity activity;

    HbSqSaveCallback(HbSqActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JSONObject response = JSON.parseObject(responseBodyString);
        if (response != null && "0".equals(response.getString("code"))) {
            ToastUtils.show(activity, "申请成功");
            activity.finish();
        } else {
            onFailed(response == null ? null : response.getString("msg"));
        }
    }

    @Override
    public void onFailed(String msg) {
        // A null message, from a body that cannot be parsed or has no msg field, falls back to a
        // default text.
        ToastUtils.show(activity, msg == null ? "申请失败" : msg);
    }
}
