/*
 * Fills the declarant picker with a case's parties fetched from the server. The loading dialog is
 * shown in onStart and dismissed in onFinish.
 */
package com.lanbenex.ssfw_business.ccsb.activity;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/**
 * The case's parties a lawyer may declare for (mc the name, code the id number): they fill the
 * declarant field's choices.
 */
class DsrListCallback extends HttpCallback<TsdmResponse> {
    private final CcSbSqActivity activity;
    private final LoadingDialog dialog;

    DsrListCallback(CcSbSqActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    protected void onSuccess(TsdmResponse response) {
        // Only code "0" is a success. Any other code shows the server's msg, and a null body shows
        // a fixed failure text instead.
        if (response != null && "0".equals(response.getCode())) {
            activity.declarantSelect.setSelectData(response.getData(), true);
        } else {
            ToastUtils.show(response == null ? "获取申报人失败" : response.getMsg());
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // errorCode and msg are ignored here, so every transport failure shows the same network
        // message.
        ToastUtils.show("网络异常");
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
