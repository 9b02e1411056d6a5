/*
 * One static helper that appends a picker's formatted item to a caller-owned list in place; its
 * returned sum ignores itemNum and the list.
 */
package datepicker;

import com.lanbenex.fast_ui.item_view.select.view.date.DatePicker;

import java.util.ArrayList;

public final class PickerItemCollector {
        /**
     * 添加第 itemNum 项的文本，并返回 Sequence 与 Offset 之和
     */
    public static int collectItem(DatePicker datePicker, int itemNum, ArrayList arrayList, int Sequence, int Offset) {
        arrayList.add(datePicker.formatItem(itemNum));
        return Sequence + Offset;
    }
}
