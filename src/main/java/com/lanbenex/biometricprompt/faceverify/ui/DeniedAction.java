package com.lanbenex.biometricprompt.faceverify.ui;

import com.yanzhenjie.permission.Action;

import java.util.List;

import lib.common.core.util.ToastUtils;

/**
 * Without the permissions no face can be verified: says so and leaves as the back key does.
 */
class DeniedAction implements Action<List<String>> {

    private final FaceVerifyActivity activity;

    DeniedAction(FaceVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        ToastUtils.showMessage("没有相机、存储或录音权限，无法进行人脸验证");
        activity.onBackPressed();
    }
}
