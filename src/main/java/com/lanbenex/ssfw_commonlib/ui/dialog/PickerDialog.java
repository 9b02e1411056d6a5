package com.lanbenex.ssfw_commonlib.ui.dialog;

import android.content.Context;

import com.lanbenex.fast_ui.item_view.select.view.date.DatePicker;
import com.lanbenex.ssfw_commonlib.ui.customdatepicker.bottom.BottomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The pickers the matter screens open, on the select views' bottom date picker: a time of day
 * ("yyyy-MM-dd HH:mm" handed on, the time at its end), or a date between two bounds
 * ("yyyy-MM-dd HH:mm" each; "yyyy-MM-dd" handed on).
 */
public class PickerDialog {

    public static void showTimePicker(Context context, DatePicker.OnDateResultListener listener) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(new Date());
        BottomDatePicker picker = new BottomDatePicker(context, listener, today + " 00:00", today + " 23:59");
        picker.setTimeOnly(true);
        picker.show(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE).format(new Date()));
    }

    public static void showDateRangePicker(Context context, String start, String end,
                                           DatePicker.OnDateResultListener listener) {
        BottomDatePicker picker = new BottomDatePicker(context, listener, start, end);
        picker.setDateOnly(true);
        picker.show(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE).format(new Date()));
    }
}
