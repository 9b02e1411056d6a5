/*
 * Wheel listener for the hour column: parses the chosen text, writes it into field 11 of
 * selectedCalendar and calls DatePicker.onHourChanged.
 */
package com.lanbenex.fast_ui.item_view.select.view.date;

public class HourSelectListener implements DatePickerView.OnWheelSelectListener {

	public final DatePicker dialog;

	@Override
	public void onSelected(String selectedItem) {
		dialog.selectedCalendar.set(11, Integer.parseInt(selectedItem));
		DatePicker.onHourChanged(dialog);
	}

	public HourSelectListener(DatePicker dialog) {
		this.dialog = dialog;
	}
}
