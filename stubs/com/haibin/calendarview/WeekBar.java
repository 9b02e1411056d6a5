// Stand-in for com.haibin:calendarview's week bar (served by no registry): the row of weekday
// names above the month grid; the calendar tells it the week start and each selected day.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
    }

    /** A day was selected. */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /** The first day of the week: 1 Sunday, 2 Monday, 7 Saturday. */
    protected void onWeekStartChange(int weekStart) {
    }

    /** The column of the day's weekday in a bar that starts with weekStart. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        int dayOfWeek = date.get(java.util.Calendar.DAY_OF_WEEK); // 1 Sunday .. 7 Saturday
        return (dayOfWeek - weekStart + 7) % 7;
    }
}
