package com.lanbenex.ssfw_business.wdsx.activity;

import com.lanbenex.fast_ui.item_view.select.view.date.DatePicker;

/** A time picked for the matter ("HH:mm" at the end of the picker's text) is shown as its time. */
class TimePickListener implements DatePicker.OnDateResultListener {

    private final WdsxGrsxAddXqActivity activity;

    TimePickListener(WdsxGrsxAddXqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String date) {
        activity.timeView.setText(date.substring(date.length() - 5));
    }
}
