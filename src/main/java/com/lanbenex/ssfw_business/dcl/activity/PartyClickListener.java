/*
 * Offers the chosen case's parties in a single-choice dialog and writes the pick into the party
 * field through PickListener.
 */
package com.lanbenex.ssfw_business.dcl.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import lib.common.core.util.ToastUtils;

/**
 * The person to be investigated: one of the chosen case's parties.
 */
class PartyClickListener implements View.OnClickListener {
    private final DclSqActivity activity;

    PartyClickListener(DclSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty parties list means no case details have been applied yet, so the tap asks for a
        // case number first.
        if (activity.parties.isEmpty()) {
            ToastUtils.show("请先选择案号");
            return;
        }
        new SelectDialog(activity, "被调查人", activity.parties, false, new PickListener(activity.partyView)).show();
    }
}
