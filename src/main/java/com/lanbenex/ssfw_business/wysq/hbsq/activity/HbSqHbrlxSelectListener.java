package com.lanbenex.ssfw_business.wysq.hbsq.activity;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/**
 * A kind picked: the persons of that kind become the choices.
 */
class HbSqHbrlxSelectListener implements SingleSelectView.OnItemSelectFinishListener {
    private final HbSqActivity activity;

    HbSqHbrlxSelectListener(HbSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.selectHbr.clearSelect();
        activity.selectHbr.setSelectList(activity.dataMap.get(activity.selectHbrlx.getSelectCode()));
    }
}
