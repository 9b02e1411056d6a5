/*
 * Reads the court list answer by hand with fastjson instead of a bean: the court under data.zy
 * comes first, then each court in its jcfy array, all as name and code pairs. The list is handed
 * to the court field with setSelectData and its choices are shown at once, so the click that
 * started the load still ends in a picker. Any bad answer goes to onFailed.
 */
package com.lanbenex.ssfw_business.dajy.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The courts (data.zy, the court, with jcfy, the courts below it): they fill the court field, whose
 * choices then show.
 */
class CourtListCallback extends HttpClient.Callback {
    private final DajySqXqActivity activity;

    /**
     * The dialog is passed to HttpClient.Callback; this class neither shows nor closes it itself.
     */
    CourtListCallback(DajySqXqActivity activity, LoadingDialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JSONObject json = JSON.parseObject(responseBodyString);
        JSONObject data = json.getJSONObject("data");
        // A code other than "0", a missing data object or a missing zy court all fall through to
        // onFailed with the server's msg.
        if (!"0".equals(json.getString("code")) || data == null || data.getJSONObject("zy") == null) {
            onFailed(json.getString("msg"));
            return;
        }
        JSONObject court = data.getJSONObject("zy");
        List<TsdmResponse.DataBean> courts = new ArrayList<>();
        courts.add(new TsdmResponse.DataBean(court.getString("fymc"), court.getString("fydm")));
        JSONArray below = court.getJSONArray("jcfy");
        // A missing jcfy leaves only the top court; a zy with two jcfy entries gives three
        // choices, top court first.
        for (int i = 0; below != null && i < below.size(); i++) {
            courts.add(new TsdmResponse.DataBean(below.getJSONObject(i).getString("fymc"), below.getJSONObject(i).getString("fydm")));
        }
        activity.courtSelect.setSelectData(courts, true);
        activity.courtSelect.showSelector();
    }

    @Override
    public void onFailed(String msg) {
        // Without a message from the server, a fixed text is shown.
        ToastUtils.showShort(msg == null ? "获取法院失败" : msg);
    }
}
