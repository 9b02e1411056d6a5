package com.lanbenex.ssfw_business.dajy.activity;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/**
 * A court chosen: the case chosen before belongs to another court, and the court's attachment
 * categories are asked for.
 */
class CourtSelectFinishListener implements SingleSelectView.OnItemSelectFinishListener {
    private final DajySqXqActivity activity;

    CourtSelectFinishListener(DajySqXqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.caseSelect.clearSelect();
        activity.loadAttachTypes();
    }
}
