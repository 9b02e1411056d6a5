/*
 * Parses the code table reply and refills the activity's itemMaps with one map per entry, holding
 * its name under "mc" and its code under "code". A reply without code "0" or without data keeps
 * the previous entries and shows the message.
 */
package com.lanbenex.ssfw_business.wsxf.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;

import java.util.HashMap;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The court's petition reasons (code table SSSY) into the reason choices. */
class CaseTypesCallback extends HttpClient.Callback {
    private final WsxfSqActivity activity;

    CaseTypesCallback(WsxfSqActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        TsdmResponse response = JSON.parseObject(responseBodyString, TsdmResponse.class);
        if (!"0".equals(response.getCode()) || response.getData() == null) {
            ToastUtils.show(response.getMsg());
            return;
        }
        // Cleared only after a good reply, so a repeated load replaces the entries rather than
        // appending to them.
        activity.itemMaps.clear();
        for (TsdmResponse.DataBean item : response.getData()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("mc", item.getMc());
            map.put("code", item.getCode());
            activity.itemMaps.add(map);
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("获取信访事由失败");
    }
}
