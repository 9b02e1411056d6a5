package com.lanbenex.ssfw_business.dajy.activity;

import android.content.Intent;

import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/**
 * The case field: the archives of the chosen court are searched in DaSelectAhActivity (request
 * 100; it answers 100 with the archive under "select").
 */
class CaseClickListener implements SingleSelectView.OnViewClickChecker {
    private final DajySqXqActivity activity;

    CaseClickListener(DajySqXqActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        if (activity.courtSelect.isValidWithTip("请先选择法院")) {
            Intent intent = new Intent(activity, DaSelectAhActivity.class);
            intent.putExtra("fydm", activity.courtSelect.getSelectCode());
            activity.startActivityForResult(intent, 100);
        }
        return false;
    }
}
