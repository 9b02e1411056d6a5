package com.lanbenex.ssfw_business.fk.sfjz.activity;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/** The select opens once the court's options are loaded; the first tap loads them. */
class CaseTypeSelectClickListener implements SingleSelectView.OnViewClickChecker {
    private final SfjzSqActivity activity;

    CaseTypeSelectClickListener(SfjzSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        if (activity.caseTypeSelect.getSelectListData() == null) {
            activity.loadCaseOptions(activity.caseTypeSelect);
            return false;
        }
        return true;
    }
}
