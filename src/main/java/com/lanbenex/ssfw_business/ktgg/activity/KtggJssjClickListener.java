/*
 * Opens a date dialog preset to today on every tap, not to the earlier choice. A chosen date is
 * written to the activity's ktrq2 and to the given TextView; the listener itself starts no search.
 */
package com.lanbenex.ssfw_business.ktgg.activity;

import android.view.View;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks the 结束 date of the hearings: the filter gets yyyyMMdd, the view yyyy-MM-dd.
 */
class KtggJssjClickListener implements View.OnClickListener {
    private final KtggListActivity activity;
    private final TextView dateText;

    KtggJssjClickListener(KtggListActivity activity, TextView dateText) {
        this.activity = activity;
        this.dateText = dateText;
    }

    @Override
    public void onClick(View v) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months run from 0, hence month + 1, and %02d pads with zeros: month 2
                // and day 5 give 0305 here and 03-05 below.
                activity.ktrq2 = String.format(Locale.CHINA, "%04d%02d%02d", year, month + 1, day);
                dateText.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}
