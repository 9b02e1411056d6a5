/*
 * Fills the recusal form's choices from the chosen case's data. It builds a map from each kind
 * code under data.hbr to that kind's list of persons and stores it in the activity's dataMap. It
 * then gives data.hbrlx to the kind selector and, for lawyers only, data.sqr to the applicant
 * selector.
 */
package com.lanbenex.ssfw_business.wysq.hbsq.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;

import java.util.HashMap;
import java.util.List;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * Who may be recused in the chosen case: data.hbrlx the kinds, data.hbr the persons of each kind,
 * data.sqr the parties a lawyer may apply for (each item code, mc).
 */
class HbrListCallback extends HttpClient.Callback {
    private final HbSqActivity activity;

    HbrListCallback(HbSqActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JSONObject response = JSON.parseObject(responseBodyString);
        JSONObject data = response == null ? null : response.getJSONObject("data");
        // When response is null, data is null too, so the code check is never reached with a null
        // response.
        if (data == null || !"0".equals(response.getString("code"))) {
            onFailed(response == null ? null : response.getString("msg"));
            return;
        }
        HashMap<String, List<TsdmResponse.DataBean>> persons = new HashMap<>();
        JSONObject byKind = data.getJSONObject("hbr");
        if (byKind != null) {
            // A kind that is missing from data.hbr gets no entry, so looking it up in dataMap
            // later returns null.
            for (String kind : byKind.keySet()) {
                persons.put(kind, byKind.getJSONArray(kind).toJavaList(TsdmResponse.DataBean.class));
            }
        }
        // The map is replaced, not merged, so persons from a case chosen earlier do not stay
        // behind.
        activity.dataMap = persons;
        if (data.getJSONArray("hbrlx") != null) {
            activity.selectHbrlx.setSelectList(data.getJSONArray("hbrlx").toJavaList(TsdmResponse.DataBean.class));
        }
        if (activity.userInfo.isLawyer() && data.getJSONArray("sqr") != null) {
            activity.selectSqr.setSelectList(data.getJSONArray("sqr").toJavaList(TsdmResponse.DataBean.class));
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show(activity, msg == null ? "获取回避人员失败" : msg);
    }
}
