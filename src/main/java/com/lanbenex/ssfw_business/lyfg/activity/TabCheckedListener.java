package com.lanbenex.ssfw_business.lyfg.activity;

import android.widget.RadioGroup;

/** The tabs: the first lists the messages waiting for an answer (zt "1"), the second the answered (zt "2"). */
class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final LyfgListActivity activity;

    TabCheckedListener(LyfgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.status = String.valueOf(group.indexOfChild(group.findViewById(checkedId)) + 1);
        activity.refresh();
    }
}
