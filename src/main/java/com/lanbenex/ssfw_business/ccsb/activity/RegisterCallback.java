/*
 * Handles the reply to submitting a declaration, showing the loading dialog while it runs. Code
 * "0" shows a success toast and finishes the form screen. Any other reply leaves the form open so
 * the user can submit again.
 */
package com.lanbenex.ssfw_business.ccsb.activity;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/**
 * The answer to a declaration: code "0" closes the form, else the server's message shows.
 */
class RegisterCallback extends HttpCallback<CommonResponse> {
    private final CcSbSqActivity activity;
    private final LoadingDialog dialog;

    RegisterCallback(CcSbSqActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    protected void onSuccess(CommonResponse response) {
        if (response != null && "0".equals(response.getCode())) {
            ToastUtils.show("申报成功");
            activity.finish();
        } else {
            // A null reply has no msg, so a fixed failure text is shown instead.
            ToastUtils.show(response == null ? "申报失败" : response.getMsg());
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.show("网络异常");
    }

    @Override
    public void onFinish() {
        // Hides the dialog that onStart showed.
        dialog.dismiss();
    }
}
