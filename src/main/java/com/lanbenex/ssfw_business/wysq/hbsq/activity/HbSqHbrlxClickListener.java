package com.lanbenex.ssfw_business.wysq.hbsq.activity;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

import lib.common.core.util.ToastUtils;

/**
 * The kind of person to recuse: known once a case is chosen.
 */
class HbSqHbrlxClickListener implements SingleSelectView.OnViewClickChecker {
    private final HbSqActivity activity;

    HbSqHbrlxClickListener(HbSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        if (activity.dataMap == null) {
            ToastUtils.show(activity, "请先选择案件");
            return false;
        }
        return true;
    }
}
