/*
 * Reports the outcome of the court-picker form's submission by toast and closes that form only
 * when the server accepts it.
 */
package com.lanbenex.ssfw_business.zxjy.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The answer to a submitted opinion: code "0" closes the form, else its message shows. */
class ZxyjSzSubmitCallback extends HttpClient.Callback {
    private final ZxyjSqActivity_sz activity;

    ZxyjSzSubmitCallback(ZxyjSqActivity_sz activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JSONObject json = JSON.parseObject(responseBodyString);
        if ("0".equals(json.getString("code"))) {
            ToastUtils.show("提交成功");
            activity.finish();
        } else {
            ToastUtils.show(json.getString("msg"));
        }
    }

    @Override
    public void onFailed(String msg) {
        // A failed request leaves everything typed on the form, and the fixed message asks the
        // user to try again later.
        ToastUtils.show("提交失败，请稍后重试");
    }
}
