package com.lanbenex.susong.root.newmain.activity;

import com.yanzhenjie.permission.Action;

import java.util.List;

import lib.common.core.util.ToastUtils;

/** Without camera and storage no file can be picked. */
class WdtjPermissionDeniedListener implements Action<List<String>> {

    private final WebWdtjActivity activity;

    WdtjPermissionDeniedListener(WebWdtjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        ToastUtils.show("请允许存储及相机权限");
    }
}
