/*
 * Rebuilds the activity's material rows from the server answer, then asks the activity to draw
 * their fields.
 */
package com.lanbenex.ssfw_business.wysq.cssq.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The application's materials (data.clList: name, isMust "1"): each gets a picture list that
 * starts with the add tile.
 */
class CsSqBasicInfoCallback extends HttpClient.Callback {
    private final CsSqActivity activity;

    CsSqBasicInfoCallback(CsSqActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JSONObject response = JSON.parseObject(responseBodyString);
        JSONObject data = response == null ? null : response.getJSONObject("data");
        // If the parse yields null, data is null too, so the short-circuit skips reading code from
        // a null response.
        if (data == null || !"0".equals(response.getString("code"))) {
            onFailed(response == null ? null : response.getString("msg"));
            return;
        }
        // Cleared so a second load replaces the rows; picLists is kept, but put overwrites any
        // list stored under the same name.
        activity.fieldList.clear();
        JSONArray materials = data.getJSONArray("clList");
        // A missing clList counts as zero materials, and buildFieldViews still runs with an empty
        // list.
        for (int i = 0; materials != null && i < materials.size(); i++) {
            HashMap<String, String> item = new HashMap<>();
            item.put("name", materials.getJSONObject(i).getString("name"));
            item.put("isMust", materials.getJSONObject(i).getString("isMust"));
            activity.fieldList.add(item);
            ArrayList<String> pictures = new ArrayList<>();
            pictures.add("");
            // Keyed by name, so two materials both named "A" give two rows but share the one list
            // stored last.
            activity.picLists.put(item.get("name"), pictures);
        }
        activity.buildFieldViews();
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show(activity, msg == null ? "获取数据失败" : msg);
    }
}
