package com.lanbenex.ssfw_commonlib.ui.customdatepicker;

import android.content.Context;

import com.lanbenex.ssfw_commonlib.ui.customdatepicker.bottom.BottomDatePicker;

import base.core.util.common.DateUtil;

/**
 * Shows the bottom date picker for a day (no time), opened at today; the handler gets the picked
 * day as "yyyy-MM-dd".
 */
public class DialogDateTimeSelect {

    public static void showDateSelectDialogOnlyDate(Context context, BottomDatePicker.OnDateResultListener handler) {
        BottomDatePicker picker = new BottomDatePicker(context, handler, "1900-01-01 00:00", "2100-12-31 23:59");
        picker.setDateOnly(true);
        picker.show(DateUtil.getCurrentTime("yyyy-MM-dd HH:mm"));
    }
}
