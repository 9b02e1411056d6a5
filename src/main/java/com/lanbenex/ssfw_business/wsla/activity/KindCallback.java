package com.lanbenex.ssfw_business.wsla.activity;

import android.app.Dialog;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;

import java.util.List;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import lib.common.core.util.ToastUtils;

/**
 * A code list (bzdm, code "0") for one field of the party form: the subclass makes it that
 * field's dialog, which opens at once.
 */
abstract class KindCallback extends BaseHttpRequestCallback<TsdmResponse> {

    final AddDsrDlrActivity activity;
    private final Dialog dialog;

    KindCallback(AddDsrDlrActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    abstract void show(List<TsdmResponse.DataBean> items);

    @Override
    public void onSuccess(TsdmResponse response) {
        if ("0".equals(response.getCode()) && response.getData() != null) {
            show(response.getData());
        } else {
            ToastUtils.show(response.getMsg());
        }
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
