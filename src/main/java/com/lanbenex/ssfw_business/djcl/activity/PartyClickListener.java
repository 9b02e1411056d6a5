/*
 * Shows the party picker for DjclSqActivity once a case has supplied partyList. The chosen party's
 * name goes into partyText and its code into the tag.
 */
package com.lanbenex.ssfw_business.djcl.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;
import com.lanbenex.ssfw_commonlib.ui.onselect.OnSelectListener;
import com.lanbenex.ssfw_commonlib.ui.onselect.SelectTuple;

import java.util.List;

import lib.common.core.util.ToastUtils;

/**
 * The party field: picks one of the chosen case's parties; the pick shows the name and keeps the
 * party's number (dsrxh) as the tag.
 */
class PartyClickListener implements View.OnClickListener {
    private final DjclSqActivity activity;

    PartyClickListener(DjclSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty partyList means no case's parties are loaded, so the tap asks for a case number
        // instead.
        if (activity.partyList.isEmpty()) {
            ToastUtils.showToast("请先选择案号");
            return;
        }
        // Unlike the category picker, a new dialog is built from the current partyList on every
        // tap. Switching cases therefore never reopens a dialog over old parties. The previous
        // partyPicker reference is simply overwritten.
        activity.partyPicker = new SelectDialog(activity, "当事人", activity.partyList, false, new OnSelectListener() {
            @Override
            public void callback(SelectTuple selectTuple) {
            }

            @Override
            public void callbackWithDataBean(List<TsdmResponse.DataBean> selected) {
                activity.partyText.setText(selected.get(0).getMc());
                activity.partyText.setTag(selected.get(0).getCode());
            }
        });
        activity.partyPicker.show();
    }
}
