/*
 * Handles the answer to saving the survey. On success it toasts, sets result 30 and finishes
 * ScytInitActivity; otherwise onFailed shows the server's msg, or a default when there is none.
 */
package com.lanbenex.ssfw_business.scyt.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.scyt.bean.ScytSaveResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The saved interview application: the survey closes with result 30, which reloads the list.
 */
class ScytSaveCallback extends HttpClient.Callback {
    private final ScytInitActivity activity;

    ScytSaveCallback(ScytInitActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        ScytSaveResponse response = JSON.parseObject(responseBodyString, ScytSaveResponse.class);
        if (response != null && response.isSuccess()) {
            ToastUtils.show("保存成功");
            // The result is set before finish so that the screen that started this one receives 30
            // in onActivityResult.
            activity.setResult(30);
            activity.finish();
        } else {
            onFailed(response == null ? null : response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show(msg == null ? "保存失败" : msg);
    }
}
