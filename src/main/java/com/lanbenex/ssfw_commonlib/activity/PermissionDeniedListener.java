package com.lanbenex.ssfw_commonlib.activity;

import com.lanbenex.ssfw_commonlib.util.UiUtils;
import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * Storage refused on the QR code screen: the code cannot be saved.
 */
class PermissionDeniedListener implements Action<List<String>> {

    PermissionDeniedListener(BaseShowZxingqrCodeActivity activity) {
    }

    @Override
    public void onAction(List<String> permissions) {
        UiUtils.showToastShort("没有存储权限，无法保存二维码");
    }
}
