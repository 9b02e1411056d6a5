package com.lanbenex.ssfw_business.fk.tfsq.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The receipt is stored: step two shows, with the account the court knows for this party. */
class TfSqUploadCallback extends HttpClient.Callback {
    private final TfSqSqActivity activity;

    TfSqUploadCallback(TfSqSqActivity activity) {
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
        activity.loadingDialog.dismiss();
        // step two: the account the refund is paid to
        activity.infoScroll.setVisibility(android.view.View.GONE);
        activity.accountScroll.setVisibility(android.view.View.VISIBLE);
        activity.secondPageShown = true;
        activity.loadAccountInfo();
    }

    @Override
    public void onFailed(String msg) {
        activity.loadingDialog.dismiss();
        ToastUtils.show("提交失败");
    }
}
