package com.lanbenex.ssfw_business.xsjb.activity;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

import lib.common.core.util.ToastUtils;

/** The clue provider: a lawyer picks one of the case's parties, so the case comes first; anyone else is the provider. */
class ProviderClickListener implements SingleSelectView.OnViewClickChecker {
    private final XsjbSzSqActivity activity;

    ProviderClickListener(XsjbSzSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        if (!activity.userInfo.isLawyer()) {
            return false;
        }
        if (activity.selectProviderView.getSelectListData() == null
                || activity.selectProviderView.getSelectListData().isEmpty()) {
            ToastUtils.show("请先选择案号");
            return false;
        }
        return true;
    }
}
