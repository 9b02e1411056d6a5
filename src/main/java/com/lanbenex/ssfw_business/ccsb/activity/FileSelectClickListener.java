package com.lanbenex.ssfw_business.ccsb.activity;

import android.content.Intent;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/**
 * The declaration form field: opens the form editor with the court and declarant (request 102;
 * the editor answers 100 with the saved form's id).
 */
class FileSelectClickListener implements SingleSelectView.OnViewClickChecker {
    private final CcSbSqActivity activity;

    FileSelectClickListener(CcSbSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        if (!activity.caseSelect.isValidWithTip("请先选择案件") || !activity.declarantSelect.isValid()) {
            return false;
        }
        Intent intent = new Intent(activity, CcsbbEditActivity.class);
        intent.putExtra("fymc", activity.courtName);
        intent.putExtra("sbr", activity.declarantSelect.getSelectText());
        activity.startActivityForResult(intent, 102);
        return false;
    }
}
