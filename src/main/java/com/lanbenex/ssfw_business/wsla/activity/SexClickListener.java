/*
 * Offers the two sex codes in a SelectDialog. The list is built locally, never fetched, and kept
 * on AddDsrDlrActivity.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import java.util.ArrayList;

/**
 * The sex field: 男 (09_00003-1) or 女 (09_00003-2).
 */
class SexClickListener implements View.OnClickListener {

    private final AddDsrDlrActivity activity;

    SexClickListener(AddDsrDlrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Built only on the first tap. Later taps reopen the same dialog over the same
        // optionList3.
        if (activity.optionPicker3 == null) {
            activity.optionList3 = new ArrayList<>();
            activity.optionList3.add(new TsdmResponse.DataBean("男", "09_00003-1"));
            activity.optionList3.add(new TsdmResponse.DataBean("女", "09_00003-2"));
            // The pick goes into sexView, with the name as its text and the code as its tag.
            activity.optionPicker3 = new SelectDialog(activity, "请选择性别", activity.optionList3, false,
                    new PickToView(activity.sexView, null));
        }
        activity.optionPicker3.show();
    }
}
