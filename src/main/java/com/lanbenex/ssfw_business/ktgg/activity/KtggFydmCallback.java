/*
 * Builds the hearing-court picker for KtggListActivity from the court-list answer. Each court
 * becomes a TsdmResponse.DataBean, with fydm as code and fymc as name, so that SelectDialog can
 * show it. The list and the dialog are stored on the activity.
 */
package com.lanbenex.ssfw_business.ktgg.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.wsla.bean.Fylb2Response;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;
import com.lanbenex.ssfw_commonlib.ui.onselect.OnSelectListener;
import com.lanbenex.ssfw_commonlib.ui.onselect.SelectTuple;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The courts under the app's court (data.zy.jcfy): they become the hearing-court picker, which
 * opens at once; the pick filters the hearings.
 */
class KtggFydmCallback extends HttpClient.Callback {
    private final KtggListActivity activity;

    KtggFydmCallback(KtggListActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        Fylb2Response response = JSON.parseObject(responseBodyString, Fylb2Response.class);
        // Missing levels count as failure, but an absent jcfy below zy still builds an empty
        // picker.
        if (response == null || !"0".equals(response.getCode()) || response.getData() == null
                || response.getData().getZy() == null) {
            onFailed(response == null ? null : response.getMsg());
            return;
        }
        List<TsdmResponse.DataBean> courts = new ArrayList<>();
        if (response.getData().getZy().getJcfy() != null) {
            for (Fylb2Response.DataBean.ZyBean.JcfyBean court : response.getData().getZy().getJcfy()) {
                TsdmResponse.DataBean item = new TsdmResponse.DataBean();
                item.setCode(court.getFydm());
                item.setMc(court.getFymc());
                courts.add(item);
            }
        }
        // Once fydmPicker is set, KtggKtfyClickListener shows it again instead of fetching. It is
        // only built on a good answer, so after a failure loadFydm runs again on the next tap.
        activity.fydmList = courts;
        activity.fydmPicker = new SelectDialog(activity, "开庭法院", courts, false, new OnSelectListener() {
            @Override
            public void callback(SelectTuple selectTuple) {
                activity.ktfydm = selectTuple.selectKey;
                activity.ktfyText.setText(selectTuple.selectValue);
            }

            // Left empty; only the single-pick callback is used.
            @Override
            public void callbackWithDataBean(List<TsdmResponse.DataBean> dataBeans) {
            }
        });
        activity.fydmPicker.show();
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show(activity, msg == null ? "加载失败" : msg);
    }
}
