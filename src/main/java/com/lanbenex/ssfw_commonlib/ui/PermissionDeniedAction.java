package com.lanbenex.ssfw_commonlib.ui;

import com.yanzhenjie.permission.Action;

import java.util.List;

import lib.common.core.util.ToastUtils;

/**
 * Without the permissions the picker cannot open: says so.
 */
class PermissionDeniedAction implements Action<List<String>> {

    PermissionDeniedAction(SingleChooseImageView view) {
    }

    @Override
    public void onAction(List<String> permissions) {
        ToastUtils.show("没有权限，无法使用");
    }
}
