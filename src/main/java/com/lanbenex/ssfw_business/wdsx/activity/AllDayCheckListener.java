package com.lanbenex.ssfw_business.wdsx.activity;

import android.widget.CompoundButton;

import app.shared.module.StringIds;

/** All day checked: the time shows "all day"; unchecked: a time is to be picked. */
class AllDayCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final WdsxGrsxAddXqActivity activity;

    AllDayCheckListener(WdsxGrsxAddXqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.timeView.setText(isChecked ? StringIds.calendar_all_day : StringIds.please_select);
    }
}
