package com.lanbenex.ssfw_business.fk.sfjz.activity;

import com.lanbenex.ssfw_business.fk.sfjz.bean.SfjzAjListResponse;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/** The picked case (its code is the case's ahdm) becomes the one the request is for. */
class CaseSelectFinishListener implements SingleSelectView.OnItemSelectFinishListener {
    private final SfjzSqActivity activity;

    CaseSelectFinishListener(SfjzSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        for (SfjzAjListResponse.AjxxlistBean aj : activity.caseList) {
            if (aj.getAhdm().equals(activity.caseSelect.getSelectCode())) {
                activity.selectedCase = aj;
            }
        }
    }
}
