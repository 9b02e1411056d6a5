/*
 * Builds a new single-choice SelectDialog over the form's partyTypeBeans on each click, keeps it
 * in pickerDialog and shows it; an InputPickListener writes the pick into partyTypeInput.
 */
package com.lanbenex.ssfw_business.dajy.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

/**
 * The reader's kind: one of the fixed kinds fills the field.
 */
class PartyTypeClickListener implements View.OnClickListener {
    private final DajySqXqActivity activity;

    PartyTypeClickListener(DajySqXqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Replaces any dialog held before in pickerDialog.
        activity.pickerDialog = new SelectDialog(activity, "查阅人类型", activity.partyTypeBeans, false,
                new InputPickListener(activity.partyTypeInput));
        activity.pickerDialog.show();
    }
}
