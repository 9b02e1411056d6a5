package com.lanbenex.ssfw_business.wdsx.activity;

import android.app.Activity;

import com.lanbenex.ssfw_business.wdsx.bean.BaseWdsxResponse;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/**
 * The answer of a personal matter saved: on success the screen closes with result 30, which makes
 * the calendar reload the day; otherwise the server's message shows.
 */
class AddRequestCallback extends HttpCallback<BaseWdsxResponse> {

    private final Activity activity;
    private final LoadingDialog dialog;

    AddRequestCallback(Activity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    protected void onSuccess(BaseWdsxResponse response) {
        if (response != null && response.isSuccess()) {
            activity.setResult(30);
            activity.finish();
        } else {
            ToastUtils.show(response == null ? "保存失败" : response.getMsg());
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.show("保存失败");
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
