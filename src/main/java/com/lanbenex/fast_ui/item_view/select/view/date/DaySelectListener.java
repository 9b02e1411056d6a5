/*
 * Wheel listener for the day column: parses the chosen text as an integer, writes it into field 5
 * of the picker's selectedCalendar, then calls DatePicker.onDayChanged.
 */
package com.lanbenex.fast_ui.item_view.select.view.date;

public class DaySelectListener implements DatePickerView.OnWheelSelectListener {

	public final DatePicker dialog;

	@Override
	public void onSelected(String selectedItem) {
		dialog.selectedCalendar.set(5, Integer.parseInt(selectedItem));
		DatePicker.onDayChanged(dialog);
	}

	public DaySelectListener(DatePicker dialog) {
		this.dialog = dialog;
	}
}
