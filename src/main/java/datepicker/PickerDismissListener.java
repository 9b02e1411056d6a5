/*
 * Click handler that dismisses the dialog of the DatePicker given at construction, reading
 * picker.dialog again on each click.
 */
package datepicker;

import android.view.View;

import com.lanbenex.fast_ui.item_view.select.view.date.DatePicker;

public class PickerDismissListener implements View.OnClickListener {

    public final DatePicker picker;

    public PickerDismissListener(DatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        this.picker.dialog.dismiss();
    }
}
