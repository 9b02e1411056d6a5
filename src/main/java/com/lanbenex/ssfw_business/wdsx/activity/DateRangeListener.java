package com.lanbenex.ssfw_business.wdsx.activity;

import com.lanbenex.fast_ui.item_view.select.view.date.DatePicker;

/** A date picked in the header's picker ("yyyy-MM-dd"): the calendar moves to it and selects it. */
class DateRangeListener implements DatePicker.OnDateResultListener {

    private final WdsxCalendarActivity activity;

    DateRangeListener(WdsxCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String date) {
        String[] parts = date.substring(0, 10).split("-");
        activity.calendarView.scrollToCalendar(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                Integer.parseInt(parts[2]));
    }
}
