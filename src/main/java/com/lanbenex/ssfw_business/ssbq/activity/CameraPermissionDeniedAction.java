package com.lanbenex.ssfw_business.ssbq.activity;

import com.yanzhenjie.permission.Action;

import java.util.List;

import lib.common.core.util.ToastUtils;

/**
 * Camera or storage refused: no picture can be chosen for the page.
 */
class CameraPermissionDeniedAction implements Action<List<String>> {
    private final SsbqWebActivity activity;

    CameraPermissionDeniedAction(SsbqWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        ToastUtils.show(activity, "没有权限，无法使用");
    }
}
