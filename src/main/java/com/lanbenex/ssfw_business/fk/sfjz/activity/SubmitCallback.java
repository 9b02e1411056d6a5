/*
 * Handles the first of the relief form's two submit steps. On code "0" it keeps the returned sqid
 * and moves on to sending the materials, leaving the loading dialog open. On a non-"0" code or a
 * failed call it dismisses the dialog and shows a toast.
 */
package com.lanbenex.ssfw_business.fk.sfjz.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The request is recorded under an id (sqid); its materials are then sent under it. */
class SubmitCallback extends HttpClient.Callback {
    private final SfjzSqActivity activity;

    SubmitCallback(SfjzSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JSONObject response = JSON.parseObject(responseBodyString);
        if (!"0".equals(response.getString("code"))) {
            activity.loadingDialog.dismiss();
            ToastUtils.show(response.getString("msg"));
            return;
        }
        // applicationId has to be set before uploadMaterials runs, because the materials are sent
        // under this id.
        activity.applicationId = response.getString("sqid");
        activity.uploadMaterials();
    }

    @Override
    public void onFailed(String msg) {
        activity.loadingDialog.dismiss();
        ToastUtils.show("提交失败");
    }
}
