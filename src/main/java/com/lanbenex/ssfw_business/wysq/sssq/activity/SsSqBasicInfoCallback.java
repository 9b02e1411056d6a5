/*
 * Loads the appeal form's fixed choices. Each entry in data.clList becomes a map of name, isMust
 * and value in categoryList. It also gets a new picture list in filesByCategory, keyed by its name
 * and holding one empty string. data.sslx and data.ssfw fill the kind and scope selectors, and
 * then the attachment views are rebuilt. Only after that, and only when appealId is set, does
 * loadAppealInfo fetch the appeal being changed, so its data arrives on a form that already has
 * its categories.
 */
package com.lanbenex.ssfw_business.wysq.sssq.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;

import java.util.ArrayList;
import java.util.HashMap;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The appeal's choices: its kinds (data.sslx) and scopes (data.ssfw), and its materials
 * (data.clList: name, isMust "1", value the category code), each with a picture list that starts
 * with the add tile; an appeal being changed is loaded then.
 */
class SsSqBasicInfoCallback extends HttpClient.Callback {
    private final SsSqActivity activity;

    SsSqBasicInfoCallback(SsSqActivity activity, Dialog dialog) {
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
        // Cleared first so that a repeated answer does not add the categories twice;
        // filesByCategory is not cleared, and put overwrites each name's list instead.
        activity.categoryList.clear();
        JSONArray materials = data.getJSONArray("clList");
        for (int i = 0; materials != null && i < materials.size(); i++) {
            HashMap<String, String> item = new HashMap<>();
            item.put("name", materials.getJSONObject(i).getString("name"));
            item.put("isMust", materials.getJSONObject(i).getString("isMust"));
            item.put("value", materials.getJSONObject(i).getString("value"));
            activity.categoryList.add(item);
            ArrayList<String> pictures = new ArrayList<>();
            pictures.add("");
            // Two materials with the same name share one key, so the later one's list replaces the
            // earlier one's.
            activity.filesByCategory.put(item.get("name"), pictures);
        }
        if (data.getJSONArray("sslx") != null) {
            activity.appealTypeView.setSelectList(data.getJSONArray("sslx").toJavaList(TsdmResponse.DataBean.class));
        }
        if (data.getJSONArray("ssfw") != null) {
            activity.scopeView.setSelectList(data.getJSONArray("ssfw").toJavaList(TsdmResponse.DataBean.class));
        }
        activity.refreshAttachmentViews();
        if (activity.appealId != null && !activity.appealId.isEmpty()) {
            activity.loadAppealInfo();
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show(activity, msg == null ? "获取数据失败" : msg);
    }
}
