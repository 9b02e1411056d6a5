/*
 * Shows one relief request on the details screen. A non-"0" code ends with a toast of the server's
 * message. Otherwise each returned value goes into its input field, and two downloads are started
 * for the request's materials.
 */
package com.lanbenex.ssfw_business.fk.sfjz.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.fk.sfjz.bean.SfjzDetailsResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The relief request into the detail fields; then its application and proofs are fetched. */
class DetailsResponseCallback extends HttpClient.Callback {
    private final SfjzDetailsActivity activity;

    DetailsResponseCallback(SfjzDetailsActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        SfjzDetailsResponse response = JSON.parseObject(responseBodyString, SfjzDetailsResponse.class);
        // On this path no field is touched and no download starts, so the screen keeps whatever it
        // showed before.
        if (!"0".equals(response.getCode())) {
            ToastUtils.show(response.getMsg());
            return;
        }
        // Values are passed to setInputText as received, so a value the response lacks is passed
        // on as null.
        activity.ahInput.setInputText(response.getAh());
        activity.sjzrInput.setInputText(response.getDsr());
        activity.hjjeInput.setInputText(response.getHjje());
        activity.jjjeInput.setInputText(response.getJjje());
        activity.hjrqInput.setInputText(response.getHjrq());
        activity.ssylyInput.setInputText(response.getSsly());
        activity.jzyyInput.setInputText(response.getJzyy());
        activity.jzajlxInput.setInputText(response.getJzajlx());
        activity.jzdxInput.setInputText(response.getJjdx());
        activity.sqsjInput.setInputText(response.getSqsj());
        // Both downloads use the same court, case and party values. They differ only in the list
        // of numbers and the type tag: "sqs" for the application and "zmcl" for the proofs.
        // DownloadCallback later maps this tag to the picture group that a finished file joins.
        activity.downloadFiles(response.getSqsxh(), response.getFydm(), response.getAhdm(), response.getDsr(), "sqs");
        activity.downloadFiles(response.getZmclxh(), response.getFydm(), response.getAhdm(), response.getDsr(), "zmcl");
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("获取司法救助详情失败");
    }
}
