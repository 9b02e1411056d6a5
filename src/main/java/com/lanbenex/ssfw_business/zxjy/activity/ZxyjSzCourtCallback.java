/*
 * Fills the court picker from the server's court tree and opens it straight away; a code other
 * than "0", or no data, shows the server's message instead, and a transport failure shows a fixed
 * one.
 */
package com.lanbenex.ssfw_business.zxjy.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.wsla.bean.Fylb2Response;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;

import java.util.ArrayList;
import java.util.List;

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
        Fylb2Response response = JSON.parseObject(responseBodyString, Fylb2Response.class);
        if ("0".equals(response.getCode()) && response.getData() != null) {
            // The court (data.zy) first, then the courts below it (its jcfy), as the other court pickers list them.
            List<TsdmResponse.DataBean> courts = new ArrayList<>();
            // Each entry is built with the court name first and its code second.
            courts.add(new TsdmResponse.DataBean(response.getData().getZy().getFymc(), response.getData().getZy().getFydm()));
            for (Fylb2Response.DataBean.ZyBean.JcfyBean bean : response.getData().getZy().getJcfy()) {
                courts.add(new TsdmResponse.DataBean(bean.getFymc(), bean.getFydm()));
            }
            // The picker opens here because the tap that led to this fetch got false from
            // FeeSelectListener.canShow and showed nothing.
            activity.feeSelect.setSelectData(courts, true);
            activity.feeSelect.showSelector();
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        // Only a toast is shown; the picker keeps no entries, so the next tap finds it empty and
        // asks for the courts again.
        ToastUtils.show("获取法院失败");
    }
}
