package com.lanbenex.ssfw_business.fk.tfsq.activity;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/** The case select opens once the user's cases are loaded; the first tap loads them. */
class CaseSelectClickListener implements SingleSelectView.OnViewClickChecker {
    private final TfSqSqActivity activity;

    CaseSelectClickListener(TfSqSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        if (activity.ajList == null) {
            activity.loadCaseList();
            return false;
        }
        return true;
    }
}
