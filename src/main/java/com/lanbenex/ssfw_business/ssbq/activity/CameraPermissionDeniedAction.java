package com.lanbenex.ssfw_business.ssbq.activity;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.yanzhenjie.permission.Action;

import java.util.List;

import lib.common.core.util.ToastUtils;

/**
 * Camera or storage refused: no picture can be chosen for the page, and its file chooser is
 * answered with nothing.
 */
class CameraPermissionDeniedAction implements Action<List<String>> {
    private final SsbqWebActivity activity;
    private final ValueCallback<Uri[]> filePathCallback;

    CameraPermissionDeniedAction(SsbqWebActivity activity, ValueCallback<Uri[]> filePathCallback) {
        this.activity = activity;
        this.filePathCallback = filePathCallback;
    }

    @Override
    public void onAction(List<String> permissions) {
        ToastUtils.show(activity, "没有权限，无法使用");
        filePathCallback.onReceiveValue(null);
    }
}
