package com.lanbenex.ssfw_business.xsjb.activity;

import android.content.Intent;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/** The case picker: opens the user's cases (as {@link CaseSelectListener}) instead of a list. */
class CaseClickListener implements SingleSelectView.OnViewClickChecker {
    private final XsjbSzSqActivity activity;

    CaseClickListener(XsjbSzSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        Intent intent = new Intent().setClassName(activity, "com.lanbenex.ssfw_business.wdaj.activity.WdajListActivity");
        intent.putExtra("isJzcySelect", true);
        activity.startActivityForResult(intent, 101);
        return false;
    }
}
