package com.lanbenex.ssfw_business.xsjb.activity;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/** The clue source picker: its codes are fetched on the first tap, and it opens when they come. */
class SourceClickListener implements SingleSelectView.OnViewClickChecker {
    private final XsjbSzSqActivity activity;

    SourceClickListener(XsjbSzSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        if (activity.selectSourceView.getSelectListData() == null
                || activity.selectSourceView.getSelectListData().isEmpty()) {
            activity.loadDictionary();
            return false;
        }
        return true;
    }
}
