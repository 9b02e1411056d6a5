/*
 * Ends the relief form's two-step submit. The loading dialog is dismissed first on every outcome.
 * A failure then shows a toast and keeps the form open, while code "0" shows "提交成功" and finishes
 * the activity.
 */
package com.lanbenex.ssfw_business.fk.sfjz.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The materials are stored with the request: the form closes. */
class UploadCallback extends HttpClient.Callback {
    private final SfjzSqActivity activity;

    UploadCallback(SfjzSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        activity.loadingDialog.dismiss();
        JSONObject response = JSON.parseObject(responseBodyString);
        // When this is not "0", the request created by the first step keeps its id, but the form
        // stays open with the server's message shown.
        if (!"0".equals(response.getString("code"))) {
            ToastUtils.show(response.getString("msg"));
            return;
        }
        ToastUtils.show("提交成功");
        activity.finish();
    }

    @Override
    public void onFailed(String msg) {
        activity.loadingDialog.dismiss();
        ToastUtils.show("材料上传失败");
    }
}
