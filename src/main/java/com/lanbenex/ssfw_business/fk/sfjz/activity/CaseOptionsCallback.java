/*
 * Fills one of the relief form's option selects from an options response and then opens that
 * select. The select passed to the constructor decides which array of the response is read. A
 * non-"0" code shows the server's message and leaves the select empty.
 */
package com.lanbenex.ssfw_business.fk.sfjz.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * The court's relief options (jzyy reasons, jzajlx case kinds, jjdx who is aided) into the select
 * that asked for them, which then opens.
 */
class CaseOptionsCallback extends HttpClient.Callback {
    private final SfjzSqActivity activity;
    private final SingleSelectView selectView;

    CaseOptionsCallback(SfjzSqActivity activity, Dialog dialog, SingleSelectView selectView) {
        super(dialog);
        this.activity = activity;
        this.selectView = selectView;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        JSONObject response = JSON.parseObject(responseBodyString);
        if (!"0".equals(response.getString("code"))) {
            ToastUtils.show(response.getString("msg"));
            return;
        }
        // The select is matched by identity. reasonSelect reads "jzyy", caseTypeSelect reads
        // "jzajlx", and any other select, targetSelect among them, reads "jjdx".
        String key = selectView == activity.reasonSelect ? "jzyy"
                : selectView == activity.caseTypeSelect ? "jzajlx" : "jjdx";
        // Only the select that asked is filled. The other two stay empty until their own first tap
        // fetches the options response again.
        selectView.setSelectData(response.getJSONArray(key).toJavaList(TsdmResponse.DataBean.class), true);
        selectView.showSelector();
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("获取选项失败");
    }
}
