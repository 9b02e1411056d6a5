package com.lanbenex.ssfw_business.zxjy.activity;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/** The court picker: the courts are fetched on the first tap, and the picker opens when they come. */
class FeeSelectListener implements SingleSelectView.OnViewClickChecker {
    private final ZxyjSqActivity_sz activity;

    FeeSelectListener(ZxyjSqActivity_sz activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        if (activity.feeSelect.getSelectListData() == null || activity.feeSelect.getSelectListData().isEmpty()) {
            activity.loadCourtList();
            return false;
        }
        return true;
    }
}
