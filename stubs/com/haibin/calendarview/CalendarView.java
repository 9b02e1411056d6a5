// Stand-in for com.haibin:calendarview (served by no registry): a month grid with a week bar,
// today selected at the start; the app marks days (schemes), a tapped day is selected and the
// month moves on and back. Written from the app's calls only.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    /**
     * The year range 1971 to 2055 and the Sunday week start are fixed here. The library's
     * CalendarView reads them from its XML attributes, such as the week start and the minimum and
     * maximum year.
     */
    private static final int MIN_YEAR = 1971, MAX_YEAR = 2055, WEEK_START = 1;

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener selectListener;
    private WeekBar weekBar;
    private MonthView monthView;
    private Calendar selected;
    private int year, month;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // The attributes reach only LinearLayout. The library's CalendarView also reads its own
        // styled attributes (colours, sizes, week start, range), which this stub ignores.
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        selected = day(year, month, now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public void setWeekBar(Class<?> cls) {
        if (weekBar != null) {
            removeView(weekBar);
        }
        weekBar = (WeekBar) create(cls);
        addView(weekBar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekBar.onWeekStartChange(WEEK_START);
        weekBar.onDateSelected(selected, WEEK_START, false);
    }

    public void setMonthView(Class<?> cls) {
        if (monthView != null) {
            removeView(monthView);
        }
        monthView = (MonthView) create(cls);
        monthView.calendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private Object create(Class<?> cls) {
        try {
            Constructor<?> constructor = cls.getConstructor(Context.class);
            return constructor.newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(cls.getName(), e);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public int getCurYear() {
        return year;
    }

    public int getCurMonth() {
        return month;
    }

    /** The days of the shown month. */
    public List<Calendar> getCurrentMonthCalendars() {
        List<Calendar> days = new ArrayList<>();
        for (Calendar day : grid()) {
            if (day.isCurrentMonth()) {
                days.add(day);
            }
        }
        return days;
    }

    /** Replaces the marks by those of the map (keyed by yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        schemes.putAll(map);
        invalidateMonth();
    }

    public void addSchemeDate(Calendar calendar) {
        schemes.put(calendar.toString(), calendar);
        invalidateMonth();
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    /** Shows the month before or after; its first day (today in today's month) gets selected. */
    private void moveMonth(int step) {
        int index = year * 12 + month - 1 + step;
        int newYear = index / 12, newMonth = index % 12 + 1;
        if (newYear < MIN_YEAR || newYear > MAX_YEAR) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day(newYear, newMonth, 1));
            }
            return;
        }
        year = newYear;
        month = newMonth;
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        java.util.Calendar now = java.util.Calendar.getInstance();
        boolean thisMonth = now.get(java.util.Calendar.YEAR) == year && now.get(java.util.Calendar.MONTH) + 1 == month;
        select(day(year, month, thisMonth ? now.get(java.util.Calendar.DAY_OF_MONTH) : 1), false);
    }

    /** Shows the day's month and selects the day. */
    public void scrollToCalendar(int year, int month, int day) {
        select(day(year, month, day), false);
    }

    /** Selects a day of the grid; a day of the month before or after shows that month first. */
    void select(Calendar calendar, boolean isClick) {
        if (calendar.getYear() != year || calendar.getMonth() != month) {
            year = calendar.getYear();
            month = calendar.getMonth();
            if (monthChangeListener != null) {
                monthChangeListener.onMonthChange(year, month);
            }
        }
        selected = day(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        if (weekBar != null) {
            weekBar.onDateSelected(selected, WEEK_START, isClick);
        }
        invalidateMonth();
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, isClick);
        }
    }

    Calendar schemeOf(Calendar day) {
        Calendar scheme = schemes.get(day.toString());
        if (scheme != null) {
            scheme.currentDay = day.currentDay;
            scheme.currentMonth = day.currentMonth;
        }
        return scheme;
    }

    /** The 42 days shown: the shown month with the ends of the months before and after. */
    List<Calendar> grid() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int lead = (first.get(java.util.Calendar.DAY_OF_WEEK) - WEEK_START + 7) % 7;
        first.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            days.add(day(first.get(java.util.Calendar.YEAR), first.get(java.util.Calendar.MONTH) + 1,
                    first.get(java.util.Calendar.DAY_OF_MONTH)));
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private Calendar day(int y, int m, int d) {
        Calendar calendar = new Calendar();
        calendar.setYear(y);
        calendar.setMonth(m);
        calendar.setDay(d);
        java.util.Calendar now = java.util.Calendar.getInstance();
        calendar.currentDay = y == now.get(java.util.Calendar.YEAR) && m == now.get(java.util.Calendar.MONTH) + 1
                && d == now.get(java.util.Calendar.DAY_OF_MONTH);
        calendar.currentMonth = y == year && m == month;
        return calendar;
    }

    private void invalidateMonth() {
        if (monthView != null) {
            monthView.invalidate();
        }
    }
}
