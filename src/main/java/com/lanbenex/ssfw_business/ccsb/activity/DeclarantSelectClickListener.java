package com.lanbenex.ssfw_business.ccsb.activity;

import lib.common.core.util.ToastUtils;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/**
 * The declarant field: a lawyer picks among the case's parties once a case is chosen; anyone else
 * declares for himself.
 */
class DeclarantSelectClickListener implements SingleSelectView.OnViewClickChecker {
    private final CcSbSqActivity activity;

    DeclarantSelectClickListener(CcSbSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        if (!activity.userSession.isLawyer()) {
            return false;
        }
        if (!activity.caseSelect.isValidWithTip("请先选择案件")) {
            return false;
        }
        if (activity.declarantSelect.getSelectListData() == null) {
            ToastUtils.show("暂无申报人");
            return false;
        }
        return true;
    }
}
