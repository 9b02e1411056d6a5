/*
 * Confirms the date picker: it formats the picker's selectedCalendar with a pattern chosen by its
 * mode flags, passes the text to resultHandler, then dismisses the dialog.
 */
package com.lanbenex.fast_ui.item_view.select.view.date;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DatePickerConfirmListener implements View.OnClickListener {

	public final DatePicker dialog;

	@Override
	public void onClick(View v) {
		SimpleDateFormat sdf;
		// dateOnly wins when both flags are set; with neither set, the date and time are combined.
		if (dialog.dateOnly) {
			sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

		} else {
			if (dialog.timeOnly) {
				sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
			} else {
				sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
			}
		}

		dialog.resultHandler.handle(sdf.format(dialog.selectedCalendar.getTime()));
		dialog.dialog.dismiss();
	}

	public DatePickerConfirmListener(DatePicker dialog) {
		this.dialog = dialog;
	}
}
