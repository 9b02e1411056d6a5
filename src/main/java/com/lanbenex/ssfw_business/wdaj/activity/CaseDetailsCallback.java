/*
 * Wraps the case-details request: onStart shows the given loading dialog and onFinish dismisses
 * it, while onSuccess fills WdajDetailsActivity only with a usable answer and otherwise shows a
 * toast.
 */
package com.lanbenex.ssfw_business.wdaj.activity;

import com.lanbenex.ssfw_business.wdaj.bean.WdajDetailsResponse;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/**
 * The answer of a case's details: with its data it fills the detail screen, else the server's
 * message shows.
 */
class CaseDetailsCallback extends HttpCallback<WdajDetailsResponse> {

    private final WdajDetailsActivity activity;
    private final LoadingDialog dialog;

    CaseDetailsCallback(WdajDetailsActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    protected void onSuccess(WdajDetailsResponse response) {
        // The response, its data and data's ajxx must all be non-null; ktxx, dsr and lcjd are not
        // checked here and may still be null.
        if (response != null && response.getData() != null && response.getData().getAjxx() != null) {
            activity.showDetails(response);
        } else {
            ToastUtils.show(response == null ? "获取案件详情失败" : response.getMsg());
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // Both errorCode and msg are ignored; every failure shows the same network text.
        ToastUtils.show("网络异常");
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
