/*
 * Handles the answer to the bind request for BindAjActivity: a rejected answer or a network
 * failure shows a toast and calls clearCaptchaInput, the same call a tap on the captcha image
 * makes; only onFinish touches the loading dialog.
 */
package com.lanbenex.ssfw_business.wdaj.activity;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/**
 * The answer to binding a case: code "0" closes the screen; otherwise the server's message shows
 * and a new captcha is drawn.
 */
class BindCaseCallback extends HttpCallback<CommonResponse> {

    private final BindAjActivity activity;
    private final LoadingDialog dialog;

    BindCaseCallback(BindAjActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    protected void onSuccess(CommonResponse response) {
        if (response != null && "0".equals(response.getCode())) {
            ToastUtils.show("关联成功");
            activity.finish();
        } else {
            // With a non-null response the server's msg is shown as is; the fixed bind-failed text
            // is used only when the response itself is null.
            ToastUtils.show(response == null ? "关联失败" : response.getMsg());
            activity.clearCaptchaInput();
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.show("网络异常");
        activity.clearCaptchaInput();
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
