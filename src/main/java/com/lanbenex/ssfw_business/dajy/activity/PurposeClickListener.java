/*
 * Builds a new SelectDialog over purposeBeans on each click, keeps it in the form's pickerDialog
 * and shows it; the chosen purpose is written into partyNameInput, which SqDetailCallback also
 * fills from JYMD.
 */
package com.lanbenex.ssfw_business.dajy.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

/**
 * The purpose of reading: one of the fixed purposes fills the field.
 */
class PurposeClickListener implements View.OnClickListener {
    private final DajySqXqActivity activity;

    PurposeClickListener(DajySqXqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickerDialog = new SelectDialog(activity, "查阅目的", activity.purposeBeans, false,
                new InputPickListener(activity.partyNameInput));
        activity.pickerDialog.show();
    }
}
