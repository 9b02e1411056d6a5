package com.lanbenex.ssfw_business.wsla.activity;

import android.view.View;

import com.lanbenex.ssfw_business.wsla.bean.DsrDlrBean;
import com.lanbenex.ssfw_business.wsla.data.WslaCache;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import java.util.ArrayList;

import lib.common.core.util.ToastUtils;

/**
 * The party an agent acts for, from the parties entered so far; each is coded by its number in
 * the filing (applicants, then respondents: 0001, 0002, ...), the xh the filing gives it.
 */
class AgentClickListener implements View.OnClickListener {

    private final AddDsrDlrActivity activity;

    AgentClickListener(AddDsrDlrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.optionList7 = new ArrayList<>();
        int xh = 1;
        for (DsrDlrBean bean : WslaCache.getYgList()) {
            activity.optionList7.add(new TsdmResponse.DataBean(bean.getXm(), activity.padNumber(xh++, "0")));
        }
        for (DsrDlrBean bean : WslaCache.getBgList()) {
            activity.optionList7.add(new TsdmResponse.DataBean(bean.getXm(), activity.padNumber(xh++, "0")));
        }
        if (activity.optionList7.isEmpty()) {
            ToastUtils.show("请先添加当事人");
            return;
        }
        activity.optionPicker7 = new SelectDialog(activity, "请选择代理当事人", activity.optionList7, false,
                new PickToView(activity.agentView, null));
        activity.optionPicker7.show();
    }
}
