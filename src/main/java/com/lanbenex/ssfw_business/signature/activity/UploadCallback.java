/*
 * Handles the file-upload reply. Code "0" with data passes the returned clid to updateSignature;
 * anything else, or a transport failure, closes progressDialog and shows a message.
 */
package com.lanbenex.ssfw_business.signature.activity;

import com.lanbenex.app.api.ssfw.response.WjscNewResponse;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import lib.common.core.util.ToastUtils;

/**
 * The signature file stored (code "0"): its id is recorded as the user's signature.
 */
class UploadCallback extends BaseHttpRequestCallback<WjscNewResponse> {

    private final MySignatureActivity activity;

    UploadCallback(MySignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(WjscNewResponse response) {
        // The dialog is left open on this branch only; both failure paths dismiss it themselves.
        if ("0".equals(response.getCode()) && response.getData() != null) {
            activity.updateSignature(response.getData().getClid());
        } else {
            activity.progressDialog.dismiss();
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        activity.progressDialog.dismiss();
        ToastUtils.show("上传失败");
    }
}
