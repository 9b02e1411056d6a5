/*
 * Loads the details of the case picked on the material form and hands them to
 * DjclSqActivity.fillPartyList. The loading dialog spans the request from onStart to onFinish.
 * Failures only show a toast.
 */
package com.lanbenex.ssfw_business.djcl.activity;

import com.lanbenex.ssfw_business.wdaj.bean.WdajDetailsResponse;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/**
 * The chosen case's details: its parties become the party field's choices.
 */
class CaseInfoCallback extends HttpCallback<WdajDetailsResponse> {
    private final DjclSqActivity activity;
    private final LoadingDialog dialog;

    CaseInfoCallback(DjclSqActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.show("加载中...");
    }

    @Override
    protected void onSuccess(WdajDetailsResponse response) {
        if (response != null && "0".equals(response.getCode()) && response.getData() != null) {
            // Neither the old party list nor the party field is touched before fillPartyList is
            // called, unlike the investigation form's CaseDetailCallback.
            activity.fillPartyList(response);
        } else {
            ToastUtils.showToast(response == null ? "获取案件信息失败" : response.getMsg());
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.showToast("网络异常");
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
