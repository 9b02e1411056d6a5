/*
 * Handles the organisation lookup that the forgot-password screen makes for the entered phone
 * number. A good answer fills the screen's organisation choice view and opens its dialog at once.
 */
package com.lanbenex.susong.root.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The organisations the phone number stands for, offered in the organisation choice. */
class OrganizationsCallback extends HttpClient.Callback {

    private final WjmmActivity activity;

    OrganizationsCallback(WjmmActivity activity, Dialog loadingDialog) {
        super(loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        TsdmResponse response = JSON.parseObject(body, TsdmResponse.class);
        // There are three outcomes: a code other than "0" shows the server's message, code "0"
        // with a null or empty list shows a no-organisation toast, and only a non-empty list opens
        // the choice.
        if (!"0".equals(response.getCode())) {
            ToastUtils.show(response.getMsg());
        } else if (response.getData() == null || response.getData().isEmpty()) {
            ToastUtils.show("该手机号下没有可选的机构");
        } else {
            activity.organizationView.setSelectList(response.getData());
            activity.organizationView.showSelectDialog();
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("网络异常，请稍后重试");
    }
}
