package com.lanbenex.ssfw_business.wdsx.activity;

import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;

/** A month's request: the marked dates (rq) and the matters of the date asked for. */
class MonthRequestCallback extends MatterListCallback {

    MonthRequestCallback(WdsxCalendarActivity activity, LoadingDialog dialog, String date) {
        super(activity, dialog, date, true);
    }
}
