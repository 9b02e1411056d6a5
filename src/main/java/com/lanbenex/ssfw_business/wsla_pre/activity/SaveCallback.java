/*
 * Handles the reply to storing an address: on code "0" it keeps any returned id as the activity's
 * recordId and goes on to submitConfirmation, otherwise it shows the server's msg or a fixed
 * failure toast. The progress dialog is dismissed here on every path.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The address stored (code "0"; a new one's lsh comes back in data): its delivery-address
 * confirmation is made next.
 */
class SaveCallback extends HttpClient.Callback {

    private final SddzAddEditActivity activity;

    SaveCallback(SddzAddEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        activity.progressDialog.dismiss();
        JSONObject answer = JSON.parseObject(body);
        if (answer != null && "0".equals(answer.getString("code"))) {
            if (answer.getString("data") != null) {
                // Set only when data is present, so a reply without data keeps the recordId the
                // activity already held for the confirmation step.
                activity.recordId = answer.getString("data");
            }
            activity.submitConfirmation();
        } else {
            ToastUtils.show(answer == null ? "保存失败" : answer.getString("msg"));
        }
    }

    @Override
    public void onFailed(String msg) {
        activity.progressDialog.dismiss();
        ToastUtils.show("保存失败");
    }
}
