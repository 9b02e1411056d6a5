/*
 * Answers a refused storage request with a toast only; no field or view of the activity changes,
 * so the screen stays as it was.
 */
package com.lanbenex.ssfw_business.signature.activity;

import com.yanzhenjie.permission.Action;

import java.util.List;

import lib.common.core.util.ToastUtils;

/**
 * Storage refused: the stored signature can't be shown.
 */
class PermissionDeniedListener implements Action<List<String>> {

    private final MySignatureActivity activity;

    PermissionDeniedListener(MySignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        ToastUtils.show("请允许读取及存储权限");
    }
}
