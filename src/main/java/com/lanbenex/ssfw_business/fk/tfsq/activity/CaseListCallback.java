/*
 * Turns the case list response into choices for the refund form's case select. On success it
 * stores the cases on the activity, maps each one to a name and code pair, and opens the selector.
 * On an error code or an empty list it only shows a toast.
 */
package com.lanbenex.ssfw_business.fk.tfsq.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.fk.tfsq.bean.TfAjListResponse;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The user's cases into the case select (named by case number, coded by ahdm), which then opens. */
class CaseListCallback extends HttpClient.Callback {
    private final TfSqSqActivity activity;

    CaseListCallback(TfSqSqActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        TfAjListResponse response = JSON.parseObject(responseBodyString, TfAjListResponse.class);
        // With code "0" but a null or empty list the toast reads "暂无案件"; any other code shows the
        // server's message. ajList is not set on this path, so while it is still null the next tap
        // on the case select asks again.
        if (!"0".equals(response.getCode()) || response.getAjxxlist() == null || response.getAjxxlist().isEmpty()) {
            ToastUtils.show("0".equals(response.getCode()) ? "暂无案件" : response.getMsg());
            return;
        }
        // Stored before the selector opens because BankSelectItemListener looks up the picked code
        // in ajList.
        activity.ajList = response.getAjxxlist();
        List<TsdmResponse.DataBean> items = new ArrayList<>();
        for (TfAjListResponse.AjxxlistBean aj : activity.ajList) {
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
