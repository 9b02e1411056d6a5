/*
 * Toggles the check flag of all the fee list's items in one pass.
 */
package com.lanbenex.ssfw_business.wsjf.activity;

import android.widget.CompoundButton;

import com.lanbenex.ssfw_business.wsjf.bean.WsjfListResponse;

/** Checks or clears every unpaid fee and updates the summary. */
class CheckAllListener implements CompoundButton.OnCheckedChangeListener {
    private final WsjfListActivity activity;

    CheckAllListener(WsjfListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Sets the flag on every item currently in dataList, whichever tab loaded it.
        for (WsjfListResponse.SSFINFOSBean.WJLISTBean item : activity.dataList) {
            item.setCheck(isChecked);
        }
        // The list is redrawn before the summary is recomputed from the same check flags.
        activity.notifyDataChanged();
        activity.updateSelectionSummary();
    }
}
