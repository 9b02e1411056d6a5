/*
 * Ends the application's submission on DclSqActivity. It never shows the loading dialog itself; it
 * only dismisses it in onFinish, whatever the outcome.
 */
package com.lanbenex.ssfw_business.dcl.activity;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/**
 * The answer to the application: code "0" closes the form, else the server's message shows.
 */
class SubmitCallback extends HttpCallback<CommonResponse> {
    private final DclSqActivity activity;
    private final LoadingDialog dialog;

    SubmitCallback(DclSqActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    protected void onSuccess(CommonResponse response) {
        if (response != null && "0".equals(response.getCode())) {
            ToastUtils.show("申请成功");
            // Finishing the activity closes the form only on code "0". Any other reply or a
            // network error keeps the form and its entries for another attempt.
            activity.finish();
        } else {
            ToastUtils.show(response == null ? "申请失败" : response.getMsg());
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
