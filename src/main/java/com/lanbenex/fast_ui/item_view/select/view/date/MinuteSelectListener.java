/*
 * Wheel listener for the minute column: stores the parsed text in field 12 of selectedCalendar
 * and, unlike the other columns, triggers no follow-up call.
 */
package com.lanbenex.fast_ui.item_view.select.view.date;

public class MinuteSelectListener implements DatePickerView.OnWheelSelectListener {

	public final DatePicker dialog;

	@Override
	public void onSelected(String selectedItem) {
		dialog.selectedCalendar.set(12, Integer.parseInt(selectedItem));
	}

	public MinuteSelectListener(DatePicker dialog) {
		this.dialog = dialog;
	}
}
