/*
 * On the first tap, builds five year entries counting down from the device's current year and a
 * SelectDialog over them. Both are stored on the activity, so later taps reuse them. A pick stores
 * the year code in nd and shows its label in the given TextView.
 */
package com.lanbenex.ssfw_business.lcgk.activity;

import android.view.View;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;
import com.lanbenex.ssfw_commonlib.ui.onselect.OnSelectListener;
import com.lanbenex.ssfw_commonlib.ui.onselect.SelectTuple;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Picks the year of the cases: this year and the four before.
 */
class LcgkNdClickListener implements View.OnClickListener {
    private final LcgkListActivity activity;
    private final TextView ndText;

    LcgkNdClickListener(LcgkListActivity activity, TextView ndText) {
        this.activity = activity;
        this.ndText = ndText;
    }

    @Override
    public void onClick(View v) {
        if (activity.ndPicker == null) {
            activity.ndList = new ArrayList<>();
            // The year is read from the device calendar only when the list is built, and the list
            // is not rebuilt while ndPicker is kept.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            for (int i = 0; i < 5; i++) {
                TsdmResponse.DataBean item = new TsdmResponse.DataBean();
                // With i running from 0 to 4, the codes are the current year and the four years
                // before it, newest first. Each label is the same number followed by 年.
                item.setCode(String.valueOf(year - i));
                item.setMc(year - i + "年");
                activity.ndList.add(item);
            }
            activity.ndPicker = new SelectDialog(activity, "年度", activity.ndList, false, new OnSelectListener() {
                @Override
                public void callback(SelectTuple selectTuple) {
                    activity.nd = selectTuple.selectKey;
                    ndText.setText(selectTuple.selectValue);
                }

                @Override
                public void callbackWithDataBean(List<TsdmResponse.DataBean> dataBeans) {
                }
            });
        }
        activity.ndPicker.show();
    }
}
