package com.lanbenex.ssfw_business.wysq.hbsq.activity;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

import lib.common.core.util.ToastUtils;

/**
 * The applicant field: a party applies as themself; a lawyer picks a party of the chosen case.
 */
class HbSqSqrClickListener implements SingleSelectView.OnViewClickChecker {
    private final HbSqActivity activity;

    HbSqSqrClickListener(HbSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        if (!activity.userInfo.isLawyer()) {
            return false;
        }
        if (activity.dataMap == null) {
            ToastUtils.show(activity, "请先选择案件");
            return false;
        }
        return true;
    }
}
