/*
 * The field's list opens only once selectHbrlx holds a non-empty code. A null or empty code shows
 * "请先选择回避人类型" and returns false.
 */
package com.lanbenex.ssfw_business.wysq.hbsq.activity;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

import lib.common.core.util.ToastUtils;

/**
 * The person to recuse: chosen among those of the kind picked.
 */
class HbSqHbrClickListener implements SingleSelectView.OnViewClickChecker {
    private final HbSqActivity activity;

    HbSqHbrClickListener(HbSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        if (activity.selectHbrlx.getSelectCode() == null || activity.selectHbrlx.getSelectCode().isEmpty()) {
            ToastUtils.show(activity, "请先选择回避人类型");
            return false;
        }
        return true;
    }
}
