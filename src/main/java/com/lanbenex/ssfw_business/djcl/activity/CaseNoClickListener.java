package com.lanbenex.ssfw_business.djcl.activity;

import android.content.Intent;
import android.view.View;

import com.lanbenex.ssfw_business.ajxz.activity.GrajSelectActivity;

/**
 * The case number field: picks one of the user's cases (request 101; the picker answers 100 with
 * the case under "select").
 */
class CaseNoClickListener implements View.OnClickListener {
    private final DjclSqActivity activity;

    CaseNoClickListener(DjclSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, GrajSelectActivity.class), 101);
    }
}
