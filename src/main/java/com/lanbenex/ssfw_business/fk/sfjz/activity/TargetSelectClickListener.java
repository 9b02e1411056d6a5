package com.lanbenex.ssfw_business.fk.sfjz.activity;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/** The select opens once the court's options are loaded; the first tap loads them. */
class TargetSelectClickListener implements SingleSelectView.OnViewClickChecker {
    private final SfjzSqActivity activity;

    TargetSelectClickListener(SfjzSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        if (activity.targetSelect.getSelectListData() == null) {
            activity.loadCaseOptions(activity.targetSelect);
            return false;
        }
        return true;
    }
}
