package com.lanbenex.ssfw_business.wdsx.activity;

import com.lanbenex.ssfw_business.zsjh.activity.LoginResponseDto;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/** The guest login's answer: its token asks for the service matter's progress. */
class LoginCallback extends HttpCallback<LoginResponseDto> {

    private final WdsxFwsxXqActivity activity;
    private final LoadingDialog dialog;

    LoginCallback(WdsxFwsxXqActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    protected void onSuccess(LoginResponseDto response) {
        if (response != null && response.getJwttoken() != null) {
            activity.requestDetail(response.getJwttoken());
        } else {
            ToastUtils.show("获取办理进度失败");
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.show("获取办理进度失败");
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
