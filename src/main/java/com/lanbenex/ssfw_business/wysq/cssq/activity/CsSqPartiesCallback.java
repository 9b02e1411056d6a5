/*
 * Fills the party field's choices from the chosen case's parties, or shows a toast when that
 * fails.
 */
package com.lanbenex.ssfw_business.wysq.cssq.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The chosen case's parties (code: the party's number, mc: the name) become the party choices.
 */
class CsSqPartiesCallback extends HttpClient.Callback {
    private final CsSqActivity activity;

    CsSqPartiesCallback(CsSqActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JSONObject response = JSON.parseObject(responseBodyString);
        // All three must hold: a parsed answer, code "0" and a data array; otherwise the earlier
        // choices stay as they were.
        if (response != null && "0".equals(response.getString("code")) && response.getJSONArray("data") != null) {
            // Each array element becomes a TsdmResponse.DataBean, the type XfsyClickListener also
            // receives from its dialog and reads through getCode and getMc.
            activity.litigantSelect.setSelectList(response.getJSONArray("data").toJavaList(TsdmResponse.DataBean.class));
        } else {
            onFailed(response == null ? null : response.getString("msg"));
        }
    }

    @Override
    public void onFailed(String msg) {
        // Shows msg, or a default text when there is none.
        ToastUtils.show(activity, msg == null ? "获取当事人失败" : msg);
    }
}
