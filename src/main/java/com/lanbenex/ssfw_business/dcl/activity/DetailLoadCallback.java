/*
 * Loads one order's details for DclDetailActivity. The loading dialog is shown in onStart and
 * dismissed in onFinish, whatever the outcome.
 */
package com.lanbenex.ssfw_business.dcl.activity;

import com.lanbenex.ssfw_business.dcl.bean.DclDetailsResponse;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/**
 * The answer of an order's details: code "0" with its record fills the screen.
 */
class DetailLoadCallback extends HttpCallback<DclDetailsResponse> {
    private final DclDetailActivity activity;
    private final LoadingDialog dialog;

    DetailLoadCallback(DclDetailActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    protected void onSuccess(DclDetailsResponse response) {
        // The reply needs code "0" and a non-empty bqxx list. An empty list is treated like a
        // failure, so showDetails never gets a reply without records. The toast then shows the
        // server's msg, or a fixed text when the reply itself is null.
        if (response != null && "0".equals(response.getCode()) && response.getBqxx() != null && !response.getBqxx().isEmpty()) {
            activity.showDetails(response);
        } else {
            ToastUtils.show(response == null ? "获取详情失败" : response.getMsg());
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.show("网络异常");
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
