/*
 * Turns the parties answer into picker entries, taking each element's dsrxm as the label and zjhm
 * as the code, in the order received. The JSON is read generically rather than through a bean. The
 * answer needs code "0" and a data array; otherwise the msg is shown and the picker's choices stay
 * as they were.
 */
package com.lanbenex.ssfw_business.xsjb.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The case's parties (name, ID number) become the provider picker's choices. */
class DsrListCallback extends HttpClient.Callback {
    private final XsjbSzSqActivity activity;

    DsrListCallback(XsjbSzSqActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JSONObject json = JSON.parseObject(responseBodyString);
        JSONArray data = json.getJSONArray("data");
        if (!"0".equals(json.getString("code")) || data == null) {
            ToastUtils.show(json.getString("msg"));
            return;
        }
        List<TsdmResponse.DataBean> parties = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            JSONObject dsr = data.getJSONObject(i);
            // For example, {"dsrxm":"A","zjhm":"123"} becomes an entry showing A with code 123.
            // ProviderSelectListener later copies that code into the ID field.
            parties.add(new TsdmResponse.DataBean(dsr.getString("dsrxm"), dsr.getString("zjhm")));
        }
        // The picker is only filled here, not opened. ProviderClickListener lets it open once this
        // list is non-empty.
        activity.selectProviderView.setSelectData(parties, true);
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("获取当事人失败");
    }
}
