/*
 * Turns the case list response into choices for the relief form's case select. On success it
 * stores the cases on the activity, maps each one to a name and code pair, and opens the selector.
 * On an error code or an empty list it only shows a toast and leaves the stored list as it was.
 */
package com.lanbenex.ssfw_business.fk.sfjz.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.fk.sfjz.bean.SfjzAjListResponse;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The user's cases into the case select (named by case number, coded by ahdm), which then opens. */
class CaseListCallback extends HttpClient.Callback {
    private final SfjzSqActivity activity;

    CaseListCallback(SfjzSqActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        SfjzAjListResponse response = JSON.parseObject(responseBodyString, SfjzAjListResponse.class);
        // With code "0" but a null or empty list the toast reads "暂无案件"; any other code shows the
        // server's message. caseList is not set on this path, so while it is still null the next
        // tap on the case select requests the list again.
        if (!"0".equals(response.getCode()) || response.getAjxxlist() == null || response.getAjxxlist().isEmpty()) {
            ToastUtils.show("0".equals(response.getCode()) ? "暂无案件" : response.getMsg());
            return;
        }
        // This list is stored before the selector opens because CaseSelectFinishListener looks up
        // the picked code in it by ahdm.
        activity.caseList = response.getAjxxlist();
        List<TsdmResponse.DataBean> items = new ArrayList<>();
        for (SfjzAjListResponse.AjxxlistBean aj : activity.caseList) {
            items.add(new TsdmResponse.DataBean(aj.getAh(), aj.getAhdm()));
        }
        activity.caseSelect.setSelectData(items, true);
        activity.caseSelect.showSelector();
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("获取案件失败");
    }
}
