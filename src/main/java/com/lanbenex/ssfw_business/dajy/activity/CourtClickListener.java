package com.lanbenex.ssfw_business.dajy.activity;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/**
 * The court field: the courts are asked for the first time; then its choices show.
 */
class CourtClickListener implements SingleSelectView.OnViewClickChecker {
    private final DajySqXqActivity activity;

    CourtClickListener(DajySqXqActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        if (activity.courtSelect.getSelectListData() == null) {
            activity.loadCourtList();
            return false;
        }
        return true;
    }
}
