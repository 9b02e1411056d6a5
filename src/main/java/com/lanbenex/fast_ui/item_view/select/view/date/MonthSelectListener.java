/*
 * Wheel listener for the month column: resets field 5 to 1, writes the chosen month into field 2,
 * then calls DatePicker.onMonthChanged.
 */
package com.lanbenex.fast_ui.item_view.select.view.date;

public class MonthSelectListener implements DatePickerView.OnWheelSelectListener {

	public final DatePicker dialog;

	@Override
	public void onSelected(String selectedItem) {
		dialog.selectedCalendar.set(5, 1);
		// The wheel text counts from 1 while the stored value counts from 0, e.g. "3" stores 2.
		dialog.selectedCalendar.set(2, Integer.parseInt(selectedItem) - 1);
		DatePicker.onMonthChanged(dialog);
	}

	public MonthSelectListener(DatePicker dialog) {
		this.dialog = dialog;
	}
}
