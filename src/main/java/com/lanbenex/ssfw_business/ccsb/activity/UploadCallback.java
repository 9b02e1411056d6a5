/*
 * Handles the upload of the signature. On code "0" with data, the signature field shows "已签名" and
 * keeps the stored clid as its code. Otherwise a toast shows.
 */
package com.lanbenex.ssfw_business.ccsb.activity;

import com.lanbenex.app.api.ssfw.response.WjscNewResponse;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import lib.common.core.util.ToastUtils;

/**
 * The uploaded signature: its stored id becomes the signature field's code.
 */
class UploadCallback extends BaseHttpRequestCallback<WjscNewResponse> {
    private final CcsbbEditActivity activity;

    UploadCallback(CcsbbEditActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(WjscNewResponse response) {
        if (response != null && "0".equals(response.getCode()) && response.getData() != null) {
            activity.signatureSelect.setSelectValue("已签名", response.getData().getClid());
        } else {
            ToastUtils.show(response == null ? "上传失败" : response.getMsg());
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // Server detail is dropped, so any transport failure shows the same upload failure text.
        ToastUtils.show("上传失败");
    }

    @Override
    public void onFinish() {
        // Dismisses the editor's shared loading dialog. This callback never shows it, so the
        // caller must show it before starting the upload.
        activity.loadingDialog.dismiss();
    }
}
