package com.lanbenex.ssfw_business.xsjb.activity;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/** A party picked as provider: their ID number (the pick's code) fills the provider's ID field. */
class ProviderSelectListener implements SingleSelectView.OnItemSelectFinishListener {
    private final XsjbSzSqActivity activity;

    ProviderSelectListener(XsjbSzSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.providerIdInput.setInputText(activity.selectProviderView.getSelectCode());
    }
}
