package com.lanbenex.fast_ui.item_view.select.view.date;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lanbenex.susong.sz.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import datepicker.PickerDismissListener;
import datepicker.PickerRefreshTask;
import datepicker.PickerScrollTask;
import datepicker.PickerSelectionTask;

/**
 * 日期时间选择器
 * <p>
 * A bottom dialog with five wheels (year, month, day, hour, minute) bounded by minDate and maxDate
 * ("yyyy-MM-dd HH:mm", or "yyyy-MM-dd" for 00:00). Confirm hands the pick to the listener as
 * "yyyy-MM-dd HH:mm", or "yyyy-MM-dd" with dateOnly, or "HH:mm" with timeOnly, and dismisses.
 * <p>
 * When a wheel is picked, the wheels below it are rebuilt one after another, 100 ms apart, each
 * starting at its first allowed value: year → month (YearSelectListener) → day (onMonthChanged) →
 * hour (refreshItems) → minute (updateSelection) → which wheels can scroll (scrollToCurrent).
 */
public class DatePicker {

    /** Units for lockUnits. A locked unit keeps its value and its wheel cannot scroll. */
    public static final int UNIT_HOUR = 1;
    public static final int UNIT_MINUTE = 2;
    public static final int UNIT_YEAR = 4;
    public static final int UNIT_MONTH = 8;
    public static final int UNIT_DAY = 16;

    public static final long CHAIN_DELAY = 100L;

    public interface OnDateResultListener {
        void handle(String date);
    }

    /** True once both bounds parsed and minDate is not after maxDate; otherwise show does nothing. */
    public boolean initialized = false;
    /** Hand back only the date ("yyyy-MM-dd"); takes precedence over timeOnly. */
    public boolean dateOnly = false;
    /** Hand back only the time ("HH:mm"). */
    public boolean timeOnly = false;
    public int lockedUnits = 0;

    public Context context;
    public OnDateResultListener resultHandler;
    public Dialog dialog;

    public Calendar selectedCalendar;
    public Calendar startCalendar;
    public Calendar endCalendar;
    // Months are 1 to 12 here, unlike Calendar.MONTH.
    public int startYear, startMonth, startDay, startHour, startMinute;
    public int endYear, endMonth, endDay, endHour, endMinute;

    // Each wheel keeps the list it is given, so these are the wheels' items.
    public ArrayList<String> yearList = new ArrayList<>();
    public ArrayList<String> monthList = new ArrayList<>();
    public ArrayList<String> dayList = new ArrayList<>();
    public ArrayList<String> hourList = new ArrayList<>();
    public ArrayList<String> minuteList = new ArrayList<>();

    public DatePickerView yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
    public TextView yearText, monthText, dayText, hourText, minuteText;
    public TextView cancelText, confirmText;

    public DatePicker(Context context, OnDateResultListener resultHandler, String minDate, String maxDate) {
        this.context = context;
        this.resultHandler = resultHandler;
        Date start = parseDate(minDate);
        Date end = parseDate(maxDate);
        if (start == null || end == null || start.after(end)) {
            return;
        }
        startCalendar = Calendar.getInstance();
        startCalendar.setTime(start);
        endCalendar = Calendar.getInstance();
        endCalendar.setTime(end);
        selectedCalendar = Calendar.getInstance();

        startYear = startCalendar.get(Calendar.YEAR);
        startMonth = startCalendar.get(Calendar.MONTH) + 1;
        startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
        startMinute = startCalendar.get(Calendar.MINUTE);
        endYear = endCalendar.get(Calendar.YEAR);
        endMonth = endCalendar.get(Calendar.MONTH) + 1;
        endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        endHour = endCalendar.get(Calendar.HOUR_OF_DAY);
        endMinute = endCalendar.get(Calendar.MINUTE);

        initDialog();
        initialized = true;
    }

    public final void initDialog() {
        dialog = new Dialog(context, R.style.DatePickerDialogStyle);
        dialog.setContentView(R.layout.layout_date_picker);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        yearPicker = (DatePickerView) dialog.findViewById(R.id.dp_year);
        monthPicker = (DatePickerView) dialog.findViewById(R.id.dp_month);
        dayPicker = (DatePickerView) dialog.findViewById(R.id.dp_day);
        hourPicker = (DatePickerView) dialog.findViewById(R.id.dp_hour);
        minutePicker = (DatePickerView) dialog.findViewById(R.id.dp_minute);
        yearText = (TextView) dialog.findViewById(R.id.dp_year_text);
        monthText = (TextView) dialog.findViewById(R.id.dp_month_text);
        dayText = (TextView) dialog.findViewById(R.id.dp_day_text);
        hourText = (TextView) dialog.findViewById(R.id.dp_hour_text);
        minuteText = (TextView) dialog.findViewById(R.id.dp_minute_text);
        cancelText = (TextView) dialog.findViewById(R.id.dp_cancel);
        confirmText = (TextView) dialog.findViewById(R.id.dp_confirm);

        cancelText.setOnClickListener(new PickerDismissListener(this));
        confirmText.setOnClickListener(new DatePickerConfirmListener(this));
        yearPicker.setOnSelectListener(new YearSelectListener(this));
        monthPicker.setOnSelectListener(new MonthSelectListener(this));
        dayPicker.setOnSelectListener(new DaySelectListener(this));
        hourPicker.setOnSelectListener(new HourSelectListener(this));
        minutePicker.setOnSelectListener(new MinuteSelectListener(this));
    }

    /**
     * Shows the dialog with the wheels at time ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd"), moved into
     * [minDate, maxDate]; an unreadable time starts at now. Locked units take effect here.
     */
    public void show(String time) {
        if (!initialized) {
            return;
        }
        Date date = parseDate(time);
        selectedCalendar.setTime(date != null ? date : new Date());
        selectedCalendar.set(Calendar.SECOND, 0);
        selectedCalendar.set(Calendar.MILLISECOND, 0);
        if (selectedCalendar.before(startCalendar)) {
            selectedCalendar.setTime(startCalendar.getTime());
        } else if (selectedCalendar.after(endCalendar)) {
            selectedCalendar.setTime(endCalendar.getTime());
        }

        // Top down, since each unit's range depends on the units above it.
        fillWheel(yearPicker, yearList, Calendar.YEAR, startYear, endYear, UNIT_YEAR, true);
        fillWheel(monthPicker, monthList, Calendar.MONTH, monthLow(), monthHigh(), UNIT_MONTH, true);
        fillWheel(dayPicker, dayList, Calendar.DAY_OF_MONTH, dayLow(), dayHigh(), UNIT_DAY, true);
        fillWheel(hourPicker, hourList, Calendar.HOUR_OF_DAY, hourLow(), hourHigh(), UNIT_HOUR, true);
        fillWheel(minutePicker, minuteList, Calendar.MINUTE, minuteLow(), minuteHigh(), UNIT_MINUTE, true);
        scrollToCurrent(this);
        dialog.show();
    }

    /** Locks units, given as UNIT_HOUR, UNIT_MINUTE, ... (DateSelectView passes 1, 2). */
    public void lockUnits(int... units) {
        for (int unit : units) {
            lockedUnits |= unit;
        }
    }

    /** Locks year, month and day, for picking a time only. */
    public void lockDateUnits() {
        lockUnits(UNIT_YEAR, UNIT_MONTH, UNIT_DAY);
    }

    public boolean isLocked(int unit) {
        return (lockedUnits & unit) == unit;
    }

    /** Two digits at least: 1 → "01", 2024 → "2024". */
    public String formatItem(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /** Shows that a wheel got new items. */
    public void refreshPicker(DatePickerView view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(200).start();
    }

    /** The month changed: rebuilds the days, then the hours after CHAIN_DELAY. */
    public static void onMonthChanged(DatePicker picker) {
        picker.fillWheel(picker.dayPicker, picker.dayList, Calendar.DAY_OF_MONTH,
                picker.dayLow(), picker.dayHigh(), UNIT_DAY, false);
        picker.refreshPicker(picker.dayPicker);
        picker.dayPicker.postDelayed(new PickerRefreshTask(picker), CHAIN_DELAY);
    }

    /** The day changed: rebuilds the hours and what follows them. */
    public static void onDayChanged(DatePicker picker) {
        refreshItems(picker);
    }

    /** The hour changed: rebuilds the minutes and what follows them. */
    public static void onHourChanged(DatePicker picker) {
        updateSelection(picker);
    }

    /** Rebuilds the hours for the selected day, then the minutes after CHAIN_DELAY. */
    public static void refreshItems(DatePicker picker) {
        picker.fillWheel(picker.hourPicker, picker.hourList, Calendar.HOUR_OF_DAY,
                picker.hourLow(), picker.hourHigh(), UNIT_HOUR, false);
        picker.refreshPicker(picker.hourPicker);
        picker.hourPicker.postDelayed(new PickerSelectionTask(picker), CHAIN_DELAY);
    }

    /** Rebuilds the minutes for the selected hour, then updates which wheels can scroll. */
    public static void updateSelection(DatePicker picker) {
        picker.fillWheel(picker.minutePicker, picker.minuteList, Calendar.MINUTE,
                picker.minuteLow(), picker.minuteHigh(), UNIT_MINUTE, false);
        picker.refreshPicker(picker.minutePicker);
        picker.minutePicker.post(new PickerScrollTask(picker));
    }

    /** Lets each wheel scroll only when it has more than one item (a locked unit has one). */
    public static void scrollToCurrent(DatePicker picker) {
        picker.yearPicker.setCanScroll(picker.yearList.size() > 1);
        picker.monthPicker.setCanScroll(picker.monthList.size() > 1);
        picker.dayPicker.setCanScroll(picker.dayList.size() > 1);
        picker.hourPicker.setCanScroll(picker.hourList.size() > 1);
        picker.minutePicker.setCanScroll(picker.minuteList.size() > 1);
    }

    /**
     * Fills list with low to high (a locked unit: only its current value, moved into range), gives
     * it to view and selects the current value (keepCurrent or locked) or else low, which is also
     * stored in selectedCalendar.
     */
    public final void fillWheel(DatePickerView view, ArrayList<String> list, int field,
                                int low, int high, int unit, boolean keepCurrent) {
        int offset = field == Calendar.MONTH ? 1 : 0;
        int current = selectedCalendar.get(field) + offset;
        boolean locked = isLocked(unit);
        int value = (keepCurrent || locked) ? Math.max(low, Math.min(high, current)) : low;

        list.clear();
        if (locked) {
            list.add(formatItem(value));
        } else {
            for (int i = low; i <= high; i++) {
                list.add(formatItem(i));
            }
        }
        if (value != current) {
            if (field == Calendar.MONTH) {
                // Day 1 first, so a late day does not spill into the next month.
                selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
            }
            selectedCalendar.set(field, value - offset);
        }
        view.setData(list);
        view.setSelected(formatItem(value));
    }

    // Ranges for the selected value of the units above; a bound applies only on its own date.

    public final int monthLow() {
        return year() == startYear ? startMonth : 1;
    }

    public final int monthHigh() {
        return year() == endYear ? endMonth : 12;
    }

    public final int dayLow() {
        return year() == startYear && month() == startMonth ? startDay : 1;
    }

    public final int dayHigh() {
        return year() == endYear && month() == endMonth
                ? endDay : selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public final int hourLow() {
        return onStartDay() ? startHour : 0;
    }

    public final int hourHigh() {
        return onEndDay() ? endHour : 23;
    }

    public final int minuteLow() {
        return onStartDay() && hour() == startHour ? startMinute : 0;
    }

    public final int minuteHigh() {
        return onEndDay() && hour() == endHour ? endMinute : 59;
    }

    public final boolean onStartDay() {
        return year() == startYear && month() == startMonth && day() == startDay;
    }

    public final boolean onEndDay() {
        return year() == endYear && month() == endMonth && day() == endDay;
    }

    public final int year() {
        return selectedCalendar.get(Calendar.YEAR);
    }

    public final int month() {
        return selectedCalendar.get(Calendar.MONTH) + 1;
    }

    public final int day() {
        return selectedCalendar.get(Calendar.DAY_OF_MONTH);
    }

    public final int hour() {
        return selectedCalendar.get(Calendar.HOUR_OF_DAY);
    }

    /** Reads "yyyy-MM-dd HH:mm", or "yyyy-MM-dd" as 00:00; null when neither fits. */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            sdf.setLenient(false);
            try {
                return sdf.parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
