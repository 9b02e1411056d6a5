/*
 * Runs when storage permission is refused for a document download. It shows a toast that the
 * document can't be downloaded, and the list of refused permissions is not read.
 */
package com.lanbenex.ssfw_business.cpws.activity;

import com.yanzhenjie.permission.Action;

import java.util.List;

import lib.common.core.util.ToastUtils;

/**
 * Storage refused: the document can't be saved.
 */
class PermissionDeniedAction implements Action<List<String>> {
    private final CpwsListActivity activity;

    PermissionDeniedAction(CpwsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        ToastUtils.show(activity, "没有存储权限，无法下载文书");
    }
}
