package com.lanbenex.ssfw_commonlib.ui.picker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.lanbenex.ssfw_commonlib.ui.onselect.OnSelectListener;
import com.lanbenex.ssfw_commonlib.ui.onselect.SelectTuple;

import java.util.Calendar;
import java.util.Locale;

/**
 * The picker a select view opens instead of its list when its layout asks for it
 * (is_select_date): a date, handed back as yyyy-MM-dd for both the text and the code.
 */
public class AltPicker {

    public static void show(Context context, final OnSelectListener listener) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
                listener.callback(new SelectTuple(date, date));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}
