/*
 * Fetches the user's stored signature before the survey is saved, reading the body as a plain
 * JSONObject. A true "result" with a non-empty "data" string puts that string into saveRequest and
 * calls saveRecord. Anything else starts MySignatureActivity with wsqs true for request 100.
 */
package com.lanbenex.ssfw_business.scyt.activity;

import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.signature.activity.MySignatureActivity;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The user's stored signature (data, a Base64 picture) goes with the answers and they are saved;
 * without one the signature screen opens (request 100).
 */
class ScytSignCallback extends HttpClient.Callback {
    private final ScytInitActivity activity;

    ScytSignCallback(ScytInitActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JSONObject answer = JSON.parseObject(responseBodyString);
        String image = answer == null ? null : answer.getString("data");
        // getBooleanValue yields false when "result" is missing, so an absent flag counts as
        // having no signature.
        if (answer == null || !answer.getBooleanValue("result") || image == null || image.isEmpty()) {
            ToastUtils.show("暂无签名，请签名");
            activity.startActivityForResult(new Intent(activity, MySignatureActivity.class).putExtra("wsqs", true), 100);
            return;
        }
        // The signature is set before saveRecord runs, so it is already in saveRequest when the
        // save starts.
        activity.saveRequest.setQm(image);
        activity.saveRecord();
    }

    /**
     * The msg is not shown; every transport failure gives the same text.
     */
    @Override
    public void onFailed(String msg) {
        ToastUtils.show("下载签名失败");
    }
}
