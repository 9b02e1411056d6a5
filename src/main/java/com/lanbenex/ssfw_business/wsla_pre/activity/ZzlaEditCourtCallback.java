package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.app.Dialog;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import lib.common.core.util.ToastUtils;

/**
 * The court list (code "0") becomes the court dialog, which opens at once.
 */
class ZzlaEditCourtCallback extends BaseHttpRequestCallback<TsdmResponse> {

    private final ZzlaEditActivity activity;
    private final Dialog dialog;

    ZzlaEditCourtCallback(ZzlaEditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(TsdmResponse response) {
        if (!"0".equals(response.getCode()) || response.getData() == null) {
            ToastUtils.show(response.getMsg());
            return;
        }
        activity.courtItems = response.getData();
        activity.courtDialog = new SelectDialog(activity, "请选择申请法院", activity.courtItems, false,
                new RegionPick(activity.courtView, null));
        activity.courtDialog.show();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.show("加载失败");
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
