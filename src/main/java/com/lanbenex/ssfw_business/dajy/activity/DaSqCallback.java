/*
 * Handles the answer to the lending application sent by the form: onStart shows the dialog with a
 * sending text, onSuccess either closes the form or shows the reason, and onFinish closes the
 * dialog. A network failure shows a fixed text and leaves the form open.
 */
package com.lanbenex.ssfw_business.dajy.activity;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/**
 * The answer to a lending application: code "0" closes the form, else the server's message shows.
 */
class DaSqCallback extends HttpCallback<CommonResponse> {
    private final DajySqXqActivity activity;
    private final LoadingDialog dialog;

    DaSqCallback(DajySqXqActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.show("申请中...");
    }

    @Override
    protected void onSuccess(CommonResponse response) {
        // A null answer counts as failure and shows a fixed text instead of a msg.
        if (response != null && "0".equals(response.getCode())) {
            ToastUtils.showShort("申请成功");
            activity.finish();
        } else {
            ToastUtils.showShort(response == null ? "申请失败" : response.getMsg());
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.showShort("网络异常");
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
