/*
 * Fills AddDsrDlrActivity's birth date field from a DatePickerDialog that opens on today's date.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * The birth date field: a date picker; the date shows as yyyy-MM-dd.
 */
class BirthDateClickListener implements View.OnClickListener {

    private final AddDsrDlrActivity activity;

    BirthDateClickListener(AddDsrDlrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months run from 0 to 11, hence month + 1. For example, 2020, 0, 5
                // gives 2020-01-05, and the zero padding keeps the width fixed.
                activity.birthView.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}
