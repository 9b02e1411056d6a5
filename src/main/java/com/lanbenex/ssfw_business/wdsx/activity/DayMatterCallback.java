package com.lanbenex.ssfw_business.wdsx.activity;

import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

/** One day's matters; oriPageNum is the caller's extra value, which the answer does not need. */
class DayMatterCallback extends MatterListCallback {

    DayMatterCallback(WdsxCalendarActivity activity, LoadingDialog dialog, String oriPageNum, String date,
                      boolean needReloadMonth) {
        super(activity, dialog, date, needReloadMonth);
    }
}
