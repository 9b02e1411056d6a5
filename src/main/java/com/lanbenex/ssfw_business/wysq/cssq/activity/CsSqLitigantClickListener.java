package com.lanbenex.ssfw_business.wysq.cssq.activity;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

import lib.common.core.util.ToastUtils;

/**
 * The party field: its list is the chosen case's parties, so a case comes first.
 */
class CsSqLitigantClickListener implements SingleSelectView.OnViewClickChecker {
    private final CsSqActivity activity;

    CsSqLitigantClickListener(CsSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        if (activity.caseSelect.getSelectCode() == null || activity.caseSelect.getSelectCode().isEmpty()) {
            ToastUtils.show(activity, "请先选择案件");
            return false;
        }
        return true;
    }
}
