package com.lanbenex.ssfw_business.wysq.gxyysq.activity;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

import lib.common.core.util.ToastUtils;

/**
 * The applicant field: its list is the chosen case's parties, so a case comes first.
 */
class ApplicantSelectClickListener implements SingleSelectView.OnViewClickChecker {
    private final GxyySqActivity activity;

    ApplicantSelectClickListener(GxyySqActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        if (activity.caseSelectView.getSelectCode() == null || activity.caseSelectView.getSelectCode().isEmpty()) {
            ToastUtils.show(activity, "请先选择案件");
            return false;
        }
        return true;
    }
}
