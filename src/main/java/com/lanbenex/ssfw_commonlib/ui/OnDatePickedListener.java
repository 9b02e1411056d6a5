package com.lanbenex.ssfw_commonlib.ui;

import android.text.TextUtils;

import com.lanbenex.fast_ui.item_view.select.view.date.DatePicker;

import java.util.Date;

import base.core.util.common.DateUtil;
import lib.common.core.util.ToastUtils;

/**
 * Takes a SingleSelectView's picked date, given in the view's format, as both its text and code,
 * unless it is earlier than the view's min compare date or later than its max (read in the same
 * format): then it shows the matching tip and keeps the old value.
 */
class OnDatePickedListener implements DatePicker.OnDateResultListener {

    private final SingleSelectView view;
    private final String format;

    OnDatePickedListener(SingleSelectView view, String format) {
        this.view = view;
        this.format = format;
    }

    @Override
    public void handle(String date) {
        Date picked = DateUtil.parse(date, format);
        if (!TextUtils.isEmpty(view.minCompareDate) && picked.before(DateUtil.parse(view.minCompareDate, format))) {
            ToastUtils.show(TextUtils.isEmpty(view.minCompareText) ? "不能早于" + view.minCompareDate : view.minCompareText);
            return;
        }
        if (!TextUtils.isEmpty(view.maxCompareDate) && picked.after(DateUtil.parse(view.maxCompareDate, format))) {
            ToastUtils.show(TextUtils.isEmpty(view.maxCompareText) ? "不能晚于" + view.maxCompareDate : view.maxCompareText);
            return;
        }
        view.setSelectValue(date, date);
        if (view.itemSelectFinishListener != null) {
            view.itemSelectFinishListener.onFinish();
        }
    }
}
