/*
 * Handles the step of the refund submit chain that stores the account. A non-"0" code or a failed
 * call dismisses the loading dialog and shows a toast. Code "0" continues with the ID card
 * pictures.
 */
package com.lanbenex.ssfw_business.fk.tfsq.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The account is stored under an id (dsrzhid); the ID card pictures are then sent under it. */
class PushAccountCallback extends HttpClient.Callback {
    private final TfSqSqActivity activity;

    PushAccountCallback(TfSqSqActivity activity) {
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
        // The loading dialog is left open on this path, since the chain goes on with
        // uploadIdImages under the returned dsrzhid.
        activity.uploadIdImages(response.getString("dsrzhid"));
    }

    @Override
    public void onFailed(String msg) {
        activity.loadingDialog.dismiss();
        ToastUtils.show("提交失败");
    }
}
