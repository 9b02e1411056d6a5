package com.lanbenex.fast_ui.item_view.select.view.date;

import datepicker.PickerDelayedTask;
import datepicker.PickerItemCollector;

public class YearSelectListener implements DatePickerView.OnWheelSelectListener {

	public final DatePicker dialog;

	@Override
	public void onSelected(String selectedItem) {
		dialog.selectedCalendar.set(1, Integer.parseInt(selectedItem));
		DatePicker picker = dialog;
		picker.monthList.clear();
		// The year is read back from the calendar after being set.
		int year = picker.selectedCalendar.get(1);
		// 月份由 collectItem 逐个加入 monthList
		if (year == picker.startYear) {
			// The start year lists startMonth to 12 (to endMonth when it is also the end year), the end
			// year lists 1 to endMonth, and other years list 1 to 12. Each loop advances by collectItem's return value.
			for (int month = picker.startMonth; month <= (year == picker.endYear ? picker.endMonth : 12); month = PickerItemCollector.collectItem(picker, month, picker.monthList, month, 1)) {
			}
		} else if (year == picker.endYear) {
			for (int month = 1; month <= picker.endMonth; month = PickerItemCollector.collectItem(picker, month, picker.monthList, month, 1)) {
			}
		} else {
			for (int month = 1; month <= 12; month = PickerItemCollector.collectItem(picker, month, picker.monthList, month, 1)) {
			}
		}

		// Months are listed from 1 but stored one lower. The first listed month becomes the
		// selection, and an empty list throws here.
		picker.selectedCalendar.set(5, 1);
		picker.selectedCalendar.set(2, Integer.parseInt(picker.monthList.get(0)) - 1);
		picker.monthPicker.setData(picker.monthList);
		picker.monthPicker.setSelected(0);
		picker.refreshPicker(picker.monthPicker);
		picker.monthPicker.postDelayed(new PickerDelayedTask(picker), 100L);
	}

	public YearSelectListener(DatePicker dialog) {
		this.dialog = dialog;
	}
}
