package com.lanbenex.ssfw_business.fk.sfjz.activity;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/** The select opens once the court's options are loaded; the first tap loads them. */
class ReasonSelectClickListener implements SingleSelectView.OnViewClickChecker {
    private final SfjzSqActivity activity;

    ReasonSelectClickListener(SfjzSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        if (activity.reasonSelect.getSelectListData() == null) {
            activity.loadCaseOptions(activity.reasonSelect);
            return false;
        }
        return true;
    }
}
