/*
 * Shows one refund request on the details screen. A non-"0" code ends with a toast of the server's
 * message and leaves the fields untouched. Otherwise seven response values go into their inputs,
 * and any missing value is passed on as null.
 */
package com.lanbenex.ssfw_business.fk.tfsq.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.fk.tfsq.bean.TfDetailsResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The refund request's case, amounts, payee, state and phone into the detail fields. */
class DetailsLoadCallback extends HttpClient.Callback {
    private final TfSqDetailsActivity activity;

    DetailsLoadCallback(TfSqDetailsActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        TfDetailsResponse response = JSON.parseObject(responseBodyString, TfDetailsResponse.class);
        if (!"0".equals(response.getCode())) {
            ToastUtils.show(response.getMsg());
            return;
        }
        activity.ahInput.setInputText(response.getAh());
        activity.jnjeInput.setInputText(response.getJnje());
        activity.cpfdjeInput.setInputText(response.getCpfdje());
        activity.tfjeInput.setInputText(response.getTfje());
        // The payee input here takes lkr from the response, while on the form the same kind of
        // input is filled from the case's dsr.
        activity.lkdsrInput.setInputText(response.getLkr());
        // The state shown comes from sqzt, exactly as the server sends it.
        activity.tfztInput.setInputText(response.getSqzt());
        activity.lxdhInput.setInputText(response.getLxdh());
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("获取退费详情失败");
    }
}
