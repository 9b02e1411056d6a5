/*
 * Runs one details request for PhdyDetailsActivity. The loading dialog shows in onStart and is
 * dismissed in onFinish, and in between onSuccess or onFailure reports the outcome. Only a
 * response with code 0 and non-null data reaches showDetails; anything else shows a toast.
 */
package com.lanbenex.ssfw_business.phdy.activity;

import com.lanbenex.ssfw_business.phdy.bean.PhdyDetailsResponse;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/**
 * The answer of an application's details: code 0 fills the screen.
 */
class DetailCallback extends HttpCallback<PhdyDetailsResponse> {

    private final PhdyDetailsActivity activity;
    private final LoadingDialog dialog;

    DetailCallback(PhdyDetailsActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    protected void onSuccess(PhdyDetailsResponse response) {
        // The code here is an int compared with 0, not the string "0" that the list and submit
        // answers use. A null response gets the fixed text, and a rejected one gets the server's
        // msg.
        if (response != null && response.getCode() == 0 && response.getData() != null) {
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
