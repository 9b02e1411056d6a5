package com.lanbenex.ssfw_business.zxjy.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The courts (code and name) into the court picker, which then opens. */
class ZxyjSzCourtCallback extends HttpClient.Callback {
    private final ZxyjSqActivity_sz activity;

    ZxyjSzCourtCallback(ZxyjSqActivity_sz activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        TsdmResponse response = JSON.parseObject(responseBodyString, TsdmResponse.class);
        if ("0".equals(response.getCode()) && response.getData() != null) {
            activity.feeSelect.setSelectData(response.getData(), true);
            activity.feeSelect.showSelector();
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("获取法院失败");
    }
}
