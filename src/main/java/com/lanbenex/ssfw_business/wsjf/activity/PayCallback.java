/*
 * Routes a payment answer to the pay app the user checked on the order screen. The answer's SIGN
 * field is itself JSON, parsed a second time into the sign type of that method.
 */
package com.lanbenex.ssfw_business.wsjf.activity;

import android.app.Dialog;

import com.google.gson.Gson;
import com.lanbenex.ssfw_business.wsjf.bean.WsjfFsListResponse;
import com.lanbenex.ssfw_business.wsjf.bean.WsjfPayResponse;
import com.lanbenex.ssfw_business.wsjf.bean.WsjfWxSignResponse;
import com.lanbenex.ssfw_business.wsjf.bean.WsjfZfbSignResponse;

import app.common.lib.util.PhoneUtils;
import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The signed payment for the checked pay method: WeChat Pay ("00432") gets the signed request,
 * Alipay ("00433") the order text on its own thread; other methods are not offered here.
 */
class PayCallback extends HttpClient.Callback {
    private final WsjfQrActivity activity;
    private final String errMsg;

    PayCallback(WsjfQrActivity activity, Dialog dialog, String errMsg) {
        super(dialog);
        this.activity = activity;
        this.errMsg = errMsg;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        try {
            WsjfPayResponse response = new Gson().fromJson(PhoneUtils.decode(responseBodyString), WsjfPayResponse.class);
            if (!"0".equals(response.getMSGCODE())) {
                ToastUtils.show(response.getMSG());
                return;
            }
            // The checked state is read when the answer arrives, not when the pay button was
            // pressed.
            String bankId = null;
            // The loop does not stop at the first checked method, so if several are checked the
            // last one wins. With none checked, bankId stays null and the unsupported message
            // shows.
            for (WsjfFsListResponse.PAYLISTBean item : activity.payList) {
                if (item.isCheck()) {
                    bankId = item.getBANKID();
                }
            }
            if ("00432".equals(bankId)) {
                activity.sendWeChatPay(new Gson().fromJson(response.getSIGN(), WsjfWxSignResponse.class).getAPP());
            } else if ("00433".equals(bankId)) {
                WsjfZfbSignResponse sign = new Gson().fromJson(response.getSIGN(), WsjfZfbSignResponse.class);
                // For Alipay, only PrePayID is passed on, to pollPayStatus.
                activity.pollPayStatus(sign.getPrePayID());
            } else {
                ToastUtils.show("暂不支持该支付方式");
            }
        } catch (Exception e) {
            // A malformed SIGN or a null parse result throws here and shows errMsg.
            onFailed(e.getMessage());
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show(errMsg);
    }
}
