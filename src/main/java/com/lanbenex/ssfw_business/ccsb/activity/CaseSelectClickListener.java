package com.lanbenex.ssfw_business.ccsb.activity;

import android.content.Intent;

import com.lanbenex.ssfw_business.ajxz.activity.GrajSelectActivity;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/**
 * The case field: picks one of the user's cases (request 101; the picker answers 100 with the
 * case under "select").
 */
class CaseSelectClickListener implements SingleSelectView.OnViewClickChecker {
    private final CcSbSqActivity activity;

    CaseSelectClickListener(CcSbSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        activity.startActivityForResult(new Intent(activity, GrajSelectActivity.class), 101);
        return false;
    }
}
