package com.lanbenex.susong.root.newmain.activity;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.yanzhenjie.permission.Action;

import java.util.List;

import lib.common.core.util.ToastUtils;

/** Without camera and storage no file can be picked, and the page's file field is answered with nothing. */
class WdtjPermissionDeniedListener implements Action<List<String>> {

    private final WebWdtjActivity activity;
    private final ValueCallback<Uri[]> uploadFiles;

    WdtjPermissionDeniedListener(WebWdtjActivity activity, ValueCallback<Uri[]> uploadFiles) {
        this.activity = activity;
        this.uploadFiles = uploadFiles;
    }

    @Override
    public void onAction(List<String> permissions) {
        ToastUtils.show("请允许存储及相机权限");
        uploadFiles.onReceiveValue(null);
    }
}
