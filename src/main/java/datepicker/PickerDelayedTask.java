package datepicker;

import com.lanbenex.fast_ui.item_view.select.view.date.DatePicker;

public class PickerDelayedTask implements Runnable {
    public final DatePicker picker;

    public PickerDelayedTask(DatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        // Posted by YearSelectListener once the months are rebuilt: rebuilds the days for the new
        // month, and from there the hours and minutes.
        DatePicker.onMonthChanged(picker);
    }
}
