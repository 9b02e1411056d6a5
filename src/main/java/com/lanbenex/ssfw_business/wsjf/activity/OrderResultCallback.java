/*
 * Checks the answer to an order-state query from the order screen. Only code "0" counts as paid
 * and finishes WsjfQrActivity, returning to the screen that opened it.
 */
package com.lanbenex.ssfw_business.wsjf.activity;

import android.app.Dialog;

import com.google.gson.Gson;
import com.lanbenex.ssfw_business.wsjf.bean.WsjfOrderResponse;

import app.common.lib.util.PhoneUtils;
import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The order's state: paid closes the order screen, otherwise the server's message shows. */
class OrderResultCallback extends HttpClient.Callback {
    private final WsjfQrActivity activity;
    private final String errMsg;

    OrderResultCallback(WsjfQrActivity activity, Dialog dialog, String errMsg) {
        super(dialog);
        this.activity = activity;
        this.errMsg = errMsg;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        try {
            WsjfOrderResponse response = new Gson().fromJson(PhoneUtils.decode(responseBodyString), WsjfOrderResponse.class);
            if ("0".equals(response.getMSGCODE())) {
                ToastUtils.show("缴费成功");
                activity.finish();
            } else {
                // The order screen stays open.
                ToastUtils.show(response.getMSG());
            }
        } catch (Exception e) {
            onFailed(e.getMessage());
        }
    }

    @Override
    public void onFailed(String msg) {
        // Decode, parse and network failures all show the caller's errMsg; msg is ignored.
        ToastUtils.show(errMsg);
    }
}
