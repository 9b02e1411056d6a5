/*
 * Loads the details of the case picked on the application form for DclSqActivity. The loading
 * dialog spans the request from onStart to onFinish. Failures only show a toast and leave the
 * current choices untouched.
 */
package com.lanbenex.ssfw_business.dcl.activity;

import com.lanbenex.ssfw_business.wdaj.bean.WdajDetailsResponse;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/**
 * The chosen case's details: its parties become the choices of the person to be investigated.
 */
class CaseDetailCallback extends HttpCallback<WdajDetailsResponse> {
    private final DclSqActivity activity;
    private final LoadingDialog dialog;

    CaseDetailCallback(DclSqActivity activity, LoadingDialog dialog) {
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
            // The old parties are cleared and the field is reset before filling. This keeps a pick
            // from the previous case from surviving into the new one.
            activity.parties.clear();
            activity.partyView.setText("请选择");
            activity.fillParties(response);
        } else {
            ToastUtils.show(response == null ? "获取案件信息失败" : response.getMsg());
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
