/*
 * Loads the material category code table into DjclSqActivity.tsdmList, which CategoryClickListener
 * reads to build its picker. The loading dialog spans the request from onStart to onFinish.
 */
package com.lanbenex.ssfw_business.djcl.activity;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpCallback;

/**
 * The material categories (code table) the category field picks from.
 */
class CategoryListCallback extends HttpCallback<TsdmResponse> {
    private final DjclSqActivity activity;
    private final LoadingDialog dialog;

    CategoryListCallback(DjclSqActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    protected void onSuccess(TsdmResponse response) {
        if (response != null && "0".equals(response.getCode()) && response.getData() != null) {
            // The list is cleared and refilled in place, not replaced, so it stays the same object
            // CategoryClickListener passed to a picker already built. A failed reply keeps the old
            // entries.
            activity.tsdmList.clear();
            activity.tsdmList.addAll(response.getData());
        } else {
            ToastUtils.showToast(response == null ? "获取材料类别失败" : response.getMsg());
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.showToast("网络异常");
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
