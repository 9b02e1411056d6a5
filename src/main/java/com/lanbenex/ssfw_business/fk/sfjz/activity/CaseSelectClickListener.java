package com.lanbenex.ssfw_business.fk.sfjz.activity;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/** The case select opens once the user's cases are loaded; the first tap loads them. */
class CaseSelectClickListener implements SingleSelectView.OnViewClickChecker {
    private final SfjzSqActivity activity;

    CaseSelectClickListener(SfjzSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        if (activity.caseList == null) {
            activity.loadCaseList();
            return false;
        }
        return true;
    }
}
