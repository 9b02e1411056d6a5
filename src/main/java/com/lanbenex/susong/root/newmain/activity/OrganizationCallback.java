/*
 * Handles the reply that lists the organisations for the entered phone number on NewLoginActivity.
 * Three outcomes are possible. An error code shows the server's msg, and a missing or empty list
 * shows a toast. A non-empty list fills organizationSelect and opens its dialog.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The organisations the phone number stands for, offered in the organisation choice. */
class OrganizationCallback extends HttpClient.Callback {

    private final NewLoginActivity activity;

    OrganizationCallback(NewLoginActivity activity, Dialog loadingDialog) {
        super(loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        TsdmResponse response = JSON.parseObject(body, TsdmResponse.class);
        if (!"0".equals(response.getCode())) {
            ToastUtils.show(response.getMsg());
        } else if (response.getData() == null || response.getData().isEmpty()) {
            ToastUtils.show("该手机号下没有可选的机构");
        } else {
            // The list is set before showSelectDialog, so the dialog opens on this phone number's
            // organisations rather than the ones it held before.
            activity.organizationSelect.setSelectList(response.getData());
            activity.organizationSelect.showSelectDialog();
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("网络异常，请稍后重试");
    }
}
