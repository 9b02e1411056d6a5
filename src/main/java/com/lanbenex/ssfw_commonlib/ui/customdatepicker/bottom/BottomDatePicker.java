package com.lanbenex.ssfw_commonlib.ui.customdatepicker.bottom;

import android.content.Context;

import com.lanbenex.fast_ui.item_view.select.view.date.DatePicker;

/**
 * The bottom date picker of the select views: DatePicker with switches for looping wheels and for
 * picking only a date or only a time (the other units stay locked).
 */
public class BottomDatePicker extends DatePicker {

    public BottomDatePicker(Context context, OnDateResultListener resultHandler, String startDate, String endDate) {
        super(context, resultHandler, startDate, endDate);
    }

    public void setIsLoop(boolean isLoop) {
        if (!initialized) {
            return;
        }
        yearPicker.setIsLoop(isLoop);
        monthPicker.setIsLoop(isLoop);
        dayPicker.setIsLoop(isLoop);
        hourPicker.setIsLoop(isLoop);
        minutePicker.setIsLoop(isLoop);
    }

    public void setDateOnly(boolean dateOnly) {
        this.dateOnly = dateOnly;
        if (dateOnly) {
            lockUnits(UNIT_HOUR, UNIT_MINUTE);
        }
    }

    public void setTimeOnly(boolean timeOnly) {
        this.timeOnly = timeOnly;
        if (timeOnly) {
            lockDateUnits();
        }
    }
}
