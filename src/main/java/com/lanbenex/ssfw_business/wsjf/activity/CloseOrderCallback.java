/*
 * Handles the server's answer after WsjfListActivity asks to close a pending order. The dialog
 * goes to the base callback, and the order is kept only to name its number in the success message.
 */
package com.lanbenex.ssfw_business.wsjf.activity;

import android.app.Dialog;

import com.google.gson.Gson;
import com.lanbenex.ssfw_business.wsjf.bean.WsjfCloseDdResponse;
import com.lanbenex.ssfw_business.wsjf.bean.WsjfListResponse;

import app.common.lib.util.PhoneUtils;
import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The answer to closing an order: on success the lists load again, else the server's message shows. */
class CloseOrderCallback extends HttpClient.Callback {
    private final WsjfListActivity activity;
    private final WsjfListResponse.SSFINFOSBean.WJLISTBean order;

    CloseOrderCallback(WsjfListActivity activity, Dialog dialog, WsjfListResponse.SSFINFOSBean.WJLISTBean order) {
        super(dialog);
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        try {
            // The body is decoded with PhoneUtils.decode before Gson reads it. A body that fails
            // to decode or parse, or yields a null response, throws into the catch below.
            WsjfCloseDdResponse response = new Gson().fromJson(PhoneUtils.decode(responseBodyString), WsjfCloseDdResponse.class);
            if ("0".equals(response.getMSGCODE())) {
                ToastUtils.show("订单" + order.getDDH() + "已取消");
                activity.refresh();
            } else {
                ToastUtils.show(response.getMSG());
            }
        } catch (Exception e) {
            onFailed(e.getMessage());
        }
    }

    @Override
    public void onFailed(String msg) {
        // The msg argument is not shown; every failure gives the same retry message.
        ToastUtils.show("取消订单失败，请稍后重试...");
    }
}
