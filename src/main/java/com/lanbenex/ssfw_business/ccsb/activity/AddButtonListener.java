/*
 * Opens the declaration form screen from the list screen on a tap. No extras are passed, so the
 * form always starts empty.
 */
package com.lanbenex.ssfw_business.ccsb.activity;

import android.content.Intent;
import android.view.View;

/**
 * The list's "新财产申报" button: opens the declaration form.
 */
class AddButtonListener implements View.OnClickListener {
    private final CcSbListActivity activity;

    AddButtonListener(CcSbListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, CcSbSqActivity.class));
    }
}
