/*
 * Handles the address-list reply for MsdActivity. On code "0" it chooses one entry and stores a
 * labelled text of its sdrxm, sdrsjhm and sddz in activity.address, then calls showAddressCode.
 * Any other code shows the reply's msg, an unparsable body shows a fixed failure tip, and a failed
 * request shows a network tip.
 */
package com.lanbenex.susong.root.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The user's delivery addresses (code "0", data a list): the default one (sfmr "Y"), else the
 * first, becomes the address code; none leads to adding one.
 */
class AddressListCallback extends HttpClient.Callback {

    private final MsdActivity activity;

    AddressListCallback(MsdActivity activity, Dialog loadingDialog) {
        super(loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        JSONObject response = JSON.parseObject(body);
        if (response == null || !"0".equals(response.getString("code"))) {
            ToastUtils.show(response == null ? "获取地址失败" : response.getString("msg"));
            return;
        }
        JSONArray list = response.getJSONArray("data");
        JSONObject chosen = null;
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject address = list.getJSONObject(i);
            // The first entry is taken, then replaced by any entry with sfmr "Y"; if several have
            // "Y", the last of them wins.
            if (chosen == null || "Y".equals(address.getString("sfmr"))) {
                chosen = address;
            }
        }
        // A missing or empty data list leaves address null, and showAddressCode still runs with
        // that value.
        activity.address = chosen == null ? null
                : "送达人：" + chosen.getString("sdrxm") + ",手机号码：" + chosen.getString("sdrsjhm")
                + ",送达地址：" + chosen.getString("sddz");
        activity.showAddressCode();
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("网络异常，请稍后重试");
    }
}
