/*
 * Builds, on the first tap only, a fixed two-entry list of case kinds and a SelectDialog over it,
 * and stores both on the activity so later taps reuse the same dialog and list. A pick writes the
 * chosen code into the activity's ajlx and the chosen label into the TextView given at
 * construction.
 */
package com.lanbenex.ssfw_business.lcgk.activity;

import android.view.View;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;
import com.lanbenex.ssfw_commonlib.ui.onselect.OnSelectListener;
import com.lanbenex.ssfw_commonlib.ui.onselect.SelectTuple;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the kind of the cases: trials (1,2,6,7,9) or executions (8), the two sets the list asks for.
 */
class LcgkDzClickListener implements View.OnClickListener {
    private final LcgkListActivity activity;
    private final TextView dzText;

    LcgkDzClickListener(LcgkListActivity activity, TextView dzText) {
        this.activity = activity;
        this.dzText = dzText;
    }

    @Override
    public void onClick(View v) {
        // dzPicker stays null until the first tap, so the list and dialog are built once and every
        // later tap only shows the existing dialog.
        if (activity.dzPicker == null) {
            activity.dzList = new ArrayList<>();
            // Each pair is code then label, and the code is what lands in ajlx: picking "审判案件"
            // sets ajlx to "1,2,6,7,9", and picking "执行案件" sets it to "8".
            String[][] kinds = {{"1,2,6,7,9", "审判案件"}, {"8", "执行案件"}};
            for (String[] kind : kinds) {
                TsdmResponse.DataBean item = new TsdmResponse.DataBean();
                item.setCode(kind[0]);
                item.setMc(kind[1]);
                activity.dzList.add(item);
            }
            activity.dzPicker = new SelectDialog(activity, "案件类型", activity.dzList, false, new OnSelectListener() {
                @Override
                public void callback(SelectTuple selectTuple) {
                    activity.ajlx = selectTuple.selectKey;
                    dzText.setText(selectTuple.selectValue);
                }

                @Override
                public void callbackWithDataBean(List<TsdmResponse.DataBean> dataBeans) {
                }
            });
        }
        // Runs on every tap, after the first-tap setup when that was needed.
        activity.dzPicker.show();
    }
}
