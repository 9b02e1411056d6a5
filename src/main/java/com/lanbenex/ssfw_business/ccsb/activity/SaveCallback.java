/*
 * Handles the reply to saving a declaration form in the editor. Code "0" hands the saved form's id
 * back to the screen that opened the editor and then closes the editor. Any other reply keeps the
 * editor open and shows a toast.
 */
package com.lanbenex.ssfw_business.ccsb.activity;

import android.content.Intent;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/**
 * The saved declaration form: its id (data) goes back to the form as "id" with result 100.
 */
class SaveCallback extends HttpCallback<SaveCallback.Response> {
    private final CcsbbEditActivity activity;
    private final LoadingDialog dialog;

    SaveCallback(CcsbbEditActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    protected void onSuccess(Response response) {
        if (response != null && "0".equals(response.getCode())) {
            // setResult must run before finish so the opener receives result 100 with the id under
            // "id". FileSelectClickListener opened the editor with request 102.
            activity.setResult(100, new Intent().putExtra("id", response.getData()));
            activity.finish();
        } else {
            // A null reply shows a fixed save failure text.
            ToastUtils.show(response == null ? "保存失败" : response.getMsg());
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

    /** The envelope with the saved form's id. */
    public static class Response extends CommonResponse {
        /**
         * The saved form's id as the server returns it; this is what goes back as extra "id".
         */
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
