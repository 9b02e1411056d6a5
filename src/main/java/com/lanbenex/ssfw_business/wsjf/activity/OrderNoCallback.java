/*
 * Turns the answer to an order-number request into a launch of WsjfQrActivity. errMsg, set by the
 * caller, is the only message shown for any failure.
 */
package com.lanbenex.ssfw_business.wsjf.activity;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.Gson;
import com.lanbenex.ssfw_business.wsjf.bean.WsjfDdhResponse;

import app.common.lib.util.PhoneUtils;
import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The new order's number: opens the order screen with its number, amount and time to pay. */
class OrderNoCallback extends HttpClient.Callback {
    private final WsjfListActivity activity;
    private final String errMsg;

    OrderNoCallback(WsjfListActivity activity, Dialog dialog, String errMsg) {
        super(dialog);
        this.activity = activity;
        this.errMsg = errMsg;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        try {
            WsjfDdhResponse response = new Gson().fromJson(PhoneUtils.decode(responseBodyString), WsjfDdhResponse.class);
            // Any code but "0" shows the server's msg and opens nothing.
            if (!"0".equals(response.getMSGCODE())) {
                ToastUtils.show(response.getMSG());
                return;
            }
            Intent intent = new Intent(activity, WsjfQrActivity.class);
            // The title is copied from the list screen's own intent, so both screens share it.
            intent.putExtra("title", activity.getIntent().getStringExtra("title"));
            intent.putExtra("ddh", response.getDDH());
            // The amount goes on as the answer's string, where QzfClickListener formats a number
            // instead.
            intent.putExtra("je", response.getAMOUNT());
            intent.putExtra("lb", activity.requestType);
            // YXQX must be an integer string; anything else throws NumberFormatException, which is
            // caught below and shown as errMsg.
            intent.putExtra("sysj", Integer.parseInt(response.getYXQX()));
            activity.startActivity(intent);
        } catch (Exception e) {
            onFailed(e.getMessage());
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show(errMsg);
    }
}
