/*
 * Runnable wrapper that passes its stored DatePicker to DatePicker.scrollToCurrent when run, so
 * that call can be deferred.
 */
package datepicker;

import com.lanbenex.fast_ui.item_view.select.view.date.DatePicker;

public class PickerScrollTask implements Runnable {
    public final DatePicker picker;

    public PickerScrollTask(DatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        DatePicker.scrollToCurrent(picker);
    }
}
