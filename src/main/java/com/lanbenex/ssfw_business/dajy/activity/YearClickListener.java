/*
 * Opens a single-choice SelectDialog of years counting down from currentYear and, on a pick,
 * writes the year into the activity's year field and yearView. The dialog is kept in the
 * activity's selectDialog, the field DaDzCallback also uses for the address list.
 */
package com.lanbenex.ssfw_business.dajy.activity;

import android.view.View;
import android.widget.TextView;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;
import com.lanbenex.ssfw_commonlib.ui.onselect.OnSelectListener;
import com.lanbenex.ssfw_commonlib.ui.onselect.SelectTuple;

import java.util.ArrayList;
import java.util.List;

/**
 * The year of the archives: one of the last twenty years.
 */
class YearClickListener implements View.OnClickListener {
    private final DaSelectAhActivity activity;
    private final String currentYear;
    private final TextView yearView;

    YearClickListener(DaSelectAhActivity activity, String currentYear, TextView yearView) {
        this.activity = activity;
        this.currentYear = currentYear;
        this.yearView = yearView;
    }

    @Override
    public void onClick(View v) {
        List<TsdmResponse.DataBean> years = new ArrayList<>();
        // currentYear must be a whole number; parseInt throws NumberFormatException otherwise.
        int now = Integer.parseInt(currentYear);
        // Twenty entries, from now down to now minus 19, newest first; each entry uses the same
        // string as name and code.
        for (int year = now; year > now - 20; year--) {
            years.add(new TsdmResponse.DataBean(String.valueOf(year), String.valueOf(year)));
        }
        activity.selectDialog = new SelectDialog(activity, "年度", years, false, new OnSelectListener() {
            // Not used; the pick arrives in callbackWithDataBean.
            @Override
            public void callback(SelectTuple selectTuple) {
            }

            @Override
            public void callbackWithDataBean(List<TsdmResponse.DataBean> selected) {
                // The code, equal to the name here, is the value the activity keeps.
                activity.year = selected.get(0).getCode();
                yearView.setText(activity.year);
            }
        });
        activity.selectDialog.show();
    }
}
