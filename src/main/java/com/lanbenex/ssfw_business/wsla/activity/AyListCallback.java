/*
 * Loads the cause tree for SelectAyActivity behind a progress dialog, which is shown in onStart
 * and dismissed in onFinish whatever the outcome. A good answer stores the whole response on the
 * activity, so the first crumb can return to its top level later.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import android.app.Dialog;

import com.lanbenex.ssfw_business.wsla.bean.GetAyListResponse;

import java.util.ArrayList;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import lib.common.core.util.ToastUtils;

/**
 * The cause tree (code "0"): its top causes are listed.
 */
class AyListCallback extends BaseHttpRequestCallback<GetAyListResponse> {

    private final SelectAyActivity activity;
    private final Dialog dialog;

    AyListCallback(SelectAyActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    public void onSuccess(GetAyListResponse response) {
        // A code other than "0", a missing data object or a missing child list shows the server's
        // msg and leaves the current list unchanged.
        if ("0".equals(response.getCode()) && response.getData() != null && response.getData().getChildNode() != null) {
            activity.response = response;
            activity.childNodes = new ArrayList<>(response.getData().getChildNode());
            activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.show("案由加载失败");
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
