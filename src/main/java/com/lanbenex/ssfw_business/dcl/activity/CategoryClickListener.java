/*
 * Opens a single-choice dialog over the screen's material categories and writes the pick into the
 * category field through PickListener.
 */
package com.lanbenex.ssfw_business.dcl.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import lib.common.core.util.ToastUtils;

/**
 * The category field: picks one of the material categories.
 */
class CategoryClickListener implements View.OnClickListener {
    private final DclSqActivity activity;

    CategoryClickListener(DclSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty partyTypes list means no categories are loaded. The tap asks for them again and
        // opens nothing, so a later tap can pick.
        if (activity.partyTypes.isEmpty()) {
            ToastUtils.show("材料类别为空");
            activity.loadPartyTypes();
            return;
        }
        new SelectDialog(activity, "材料类别", activity.partyTypes, false, new PickListener(activity.categoryView)).show();
    }
}
