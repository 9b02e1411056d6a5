/*
 * Fills the order screen's pay-method list through setLoadResult, passing the refresh flag through
 * unchanged. Each answer ends in one of three ways: the list with "success", the server's msg with
 * "error", or "error" with no message.
 */
package com.lanbenex.ssfw_business.wsjf.activity;

import com.google.gson.Gson;
import com.lanbenex.ssfw_business.wsjf.bean.WsjfFsListResponse;

import app.common.lib.util.PhoneUtils;
import lib.core.common.net.HttpClient;

/** The pay methods the court offers, into the order screen's list. */
class PayListCallback extends HttpClient.Callback {
    private final WsjfQrActivity activity;
    private final boolean refresh;

    PayListCallback(WsjfQrActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        try {
            WsjfFsListResponse response = new Gson().fromJson(PhoneUtils.decode(responseBodyString), WsjfFsListResponse.class);
            if ("0".equals(response.getMSGCODE())) {
                activity.setLoadResult(refresh, response.getPAYLIST(), "success", null);
            } else {
                activity.setLoadResult(refresh, null, "error", response.getMSG());
            }
        } catch (Exception e) {
            // Decode and parse failures end like network failures, with a null list and no
            // message.
            activity.setLoadResult(refresh, null, "error", null);
        }
    }

    @Override
    public void onFailed(String msg) {
        activity.setLoadResult(refresh, null, "error", null);
    }
}
