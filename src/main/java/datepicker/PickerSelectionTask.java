/*
 * Runnable wrapper that passes its stored DatePicker to DatePicker.updateSelection when run, so
 * that call can be deferred.
 */
package datepicker;

import com.lanbenex.fast_ui.item_view.select.view.date.DatePicker;

public class PickerSelectionTask implements Runnable {

    public final DatePicker picker;

    public PickerSelectionTask(DatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        DatePicker.updateSelection(picker);
    }
}
