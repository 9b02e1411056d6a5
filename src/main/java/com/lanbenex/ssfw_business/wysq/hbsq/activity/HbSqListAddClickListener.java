/*
 * Opens the recusal application form from the list screen. The intent carries no extras, so the
 * form is opened with nothing filled in from the list.
 */
package com.lanbenex.ssfw_business.wysq.hbsq.activity;

import android.content.Intent;
import android.view.View;

/**
 * The list's apply button: opens an empty recusal application.
 */
class HbSqListAddClickListener implements View.OnClickListener {
    private final HbSqListActivity activity;

    HbSqListAddClickListener(HbSqListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, HbSqActivity.class));
    }
}
