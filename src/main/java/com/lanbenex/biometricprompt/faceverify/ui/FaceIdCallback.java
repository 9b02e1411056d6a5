package com.lanbenex.biometricprompt.faceverify.ui;

import android.text.TextUtils;

import com.lanbenex.biometricprompt.faceverify.model.GetFaceByYhzxResponse;
import com.lanbenex.ssfw_commonlib.net.CommonHttpRequestCallback;
import com.lanbenex.ssfw_commonlib.ui.CustomProgressDialog;

import lib.common.core.util.ToastUtils;

/**
 * The face parameters from the MMP address: with code "0" and a face id, keeps the server's sign
 * and starts the SDK with that face id; else shows the server's message.
 */
class FaceIdCallback extends CommonHttpRequestCallback<GetFaceByYhzxResponse> {

    private final FaceVerifyActivity activity;

    FaceIdCallback(FaceVerifyActivity activity, CustomProgressDialog dialog) {
        super(dialog, "获取人脸验证参数失败");
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(GetFaceByYhzxResponse response) {
        GetFaceByYhzxResponse.DataBean data = response == null ? null : response.getData();
        if (data == null || !"0".equals(response.getCode()) || !data.isSuccess() || TextUtils.isEmpty(data.getFaceId())) {
            ToastUtils.showMessage(response == null || TextUtils.isEmpty(response.getMsg()) ? "获取人脸验证参数失败" : response.getMsg());
            return;
        }
        activity.sign = data.getOpenApiSign();
        activity.startVerify(data.getFaceId());
    }

    @Override
    public void onHttpFail(int errorCode, String msg) {
    }
}
