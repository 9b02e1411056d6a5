/*
 * Handles the answer to sending the refund request: on code "0" the returned sqid is kept on the
 * activity and the receipt upload starts, while any other code, or a failed call, closes the
 * loading dialog and shows a message.
 */
package com.lanbenex.ssfw_business.fk.tfsq.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The refund request is stored under an id (sqid); the receipt is then sent under it. */
class PushTfSqCallback extends HttpClient.Callback {
    private final TfSqSqActivity activity;

    PushTfSqCallback(TfSqSqActivity activity) {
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
        // Order matters: applyId is stored before uploadRefundAttachment is called, and the
        // loading dialog is left open on this path.
        activity.applyId = response.getString("sqid");
        activity.uploadRefundAttachment();
    }

    @Override
    public void onFailed(String msg) {
        activity.loadingDialog.dismiss();
        ToastUtils.show("提交失败");
    }
}
