/*
 * Shows the case type choice, building its three fixed entries and the dialog on the first tap and
 * reusing both afterwards. A pick puts the name in caseTypeView's text and the code in its tag,
 * which the submit step sends as ajlx.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import java.util.ArrayList;

/**
 * The case type field: 民事一审 (21), 司法确认 (24) or 执行 (51), as the form starts with them.
 */
class ZzlaEditCaseTypeClickListener implements View.OnClickListener {

    private final ZzlaEditActivity activity;

    ZzlaEditCaseTypeClickListener(ZzlaEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog is checked, so caseTypeItems is not rebuilt while the dialog exists.
        if (activity.caseTypeDialog == null) {
            activity.caseTypeItems = new ArrayList<>();
            activity.caseTypeItems.add(new TsdmResponse.DataBean("民事一审", "21"));
            activity.caseTypeItems.add(new TsdmResponse.DataBean("司法确认", "24"));
            activity.caseTypeItems.add(new TsdmResponse.DataBean("执行", "51"));
            activity.caseTypeDialog = new SelectDialog(activity, "请选择案件类型", activity.caseTypeItems, false,
                    new RegionPick(activity.caseTypeView, null));
        }
        activity.caseTypeDialog.show();
    }
}
