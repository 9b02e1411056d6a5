/*
 * Each tap on the field starts GrajSelectActivity with type 1 under request code 101. canShow then
 * returns false, so the field's own list stays closed.
 */
package com.lanbenex.ssfw_business.wysq.gxyysq.activity;

import android.content.Intent;

import com.lanbenex.ssfw_business.ajxz.activity.GrajSelectActivity;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

/**
 * The case field: the user's trials are chosen on the case screen (request 101).
 */
class CaseSelectClickListener implements SingleSelectView.OnViewClickChecker {
    private final GxyySqActivity activity;

    CaseSelectClickListener(GxyySqActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        Intent intent = new Intent(activity, GrajSelectActivity.class);
        intent.putExtra("type", 1);
        activity.startActivityForResult(intent, 101);
        return false;
    }
}
