/*
 * Lets the appellant selector open only after a case has been chosen. A null or empty case code
 * shows a prompt and returns false.
 */
package com.lanbenex.ssfw_business.wysq.sssq.activity;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

import lib.common.core.util.ToastUtils;

/**
 * The appellant field: chosen among the parties of the chosen case.
 */
class SsSqAppellantClickListener implements SingleSelectView.OnViewClickChecker {
    private final SsSqActivity activity;

    SsSqAppellantClickListener(SsSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        // Both null and empty count as no case, so a cleared selection also keeps the list closed.
        if (activity.caseSelectView.getSelectCode() == null || activity.caseSelectView.getSelectCode().isEmpty()) {
            ToastUtils.show(activity, "请先选择案件");
            return false;
        }
        return true;
    }
}
