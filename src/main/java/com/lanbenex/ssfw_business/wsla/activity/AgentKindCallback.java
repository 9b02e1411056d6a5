package com.lanbenex.ssfw_business.wsla.activity;

import android.app.Dialog;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import java.util.List;

/**
 * The kinds of party (01001) or of agent (01010) for the type field; a party's kind decides which
 * rows the form shows.
 */
class AgentKindCallback extends KindCallback {

    AgentKindCallback(AddDsrDlrActivity activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    void show(List<TsdmResponse.DataBean> items) {
        activity.optionList1 = items;
        activity.optionPicker1 = new SelectDialog(activity, "请选择类型", items, false,
                new PickToView(activity.typeView, new Runnable() {
                    @Override
                    public void run() {
                        activity.personKind = activity.typeView.getText().toString();
                        activity.updateFieldsByPersonKind();
                    }
                }));
        activity.optionPicker1.show();
    }
}
