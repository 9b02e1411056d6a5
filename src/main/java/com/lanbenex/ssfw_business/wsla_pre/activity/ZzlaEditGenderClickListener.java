/*
 * Shows the gender choice, building its two fixed entries and the dialog on the first tap and
 * reusing them afterwards.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import java.util.ArrayList;

/**
 * The gender field: 男 (09_00003-1) or 女 (09_00003-2).
 */
class ZzlaEditGenderClickListener implements View.OnClickListener {

    private final ZzlaEditActivity activity;

    ZzlaEditGenderClickListener(ZzlaEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only genderDialog is checked, so genderItems is not rebuilt while the dialog exists.
        if (activity.genderDialog == null) {
            activity.genderItems = new ArrayList<>();
            activity.genderItems.add(new TsdmResponse.DataBean("男", "09_00003-1"));
            activity.genderItems.add(new TsdmResponse.DataBean("女", "09_00003-2"));
            // The pick stores the code in genderView's tag, but the submit step sends the shown
            // text as xb.
            activity.genderDialog = new SelectDialog(activity, "请选择性别", activity.genderItems, false,
                    new RegionPick(activity.genderView, null));
        }
        activity.genderDialog.show();
    }
}
