/*
 * Checks the reply of the account query for SsbqWebActivity. Code "0" passes
 * BusinessInit.B_SSBQ_URL to loadUrl; anything else goes through onFailed.
 */
package com.lanbenex.ssfw_business.ssbq.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.common.BusinessInit;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The user's account on the preservation platform: when it exists (code "0") the platform's page
 * opens; otherwise the server's reason is shown.
 */
class AccountCheckCallback extends HttpClient.Callback {
    private final SsbqWebActivity activity;

    AccountCheckCallback(SsbqWebActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JSONObject response = JSON.parseObject(responseBodyString);
        if (response != null && "0".equals(response.getString("code"))) {
            activity.loadUrl(BusinessInit.B_SSBQ_URL);
        } else {
            // A reply that parses but is rejected reuses onFailed, so it and a transport failure
            // show the same toast; a null msg falls back to the default text.
            onFailed(response == null ? null : response.getString("msg"));
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show(activity, msg == null ? "账号校验失败" : msg);
    }
}
