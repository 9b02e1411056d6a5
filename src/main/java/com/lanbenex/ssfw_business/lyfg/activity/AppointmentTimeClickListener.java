package com.lanbenex.ssfw_business.lyfg.activity;

import android.app.DatePickerDialog;
import android.view.View;

/** The appointment day: shown as picked, sent (as the tag) in the form the court reads, yyyyMMdd HH:mm:ss. */
class AppointmentTimeClickListener implements View.OnClickListener {
    private final LyfgSqActivity activity;

    AppointmentTimeClickListener(LyfgSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        new DatePickerDialog(activity, (picker, year, month, day) -> {
            activity.yysjTextView.setText(String.format("%d-%02d-%02d", year, month + 1, day));
            activity.yysjTextView.setTag(String.format("%d%02d%02d 09:00:00", year, month + 1, day));
        }, now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH), now.get(java.util.Calendar.DAY_OF_MONTH)).show();
    }
}
