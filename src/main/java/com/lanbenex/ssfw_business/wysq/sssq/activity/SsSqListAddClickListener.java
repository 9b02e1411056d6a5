/*
 * Opens the appeal form from the list screen. Unlike a row's edit button, it sets no "id" extra,
 * so the form is opened for a new appeal.
 */
package com.lanbenex.ssfw_business.wysq.sssq.activity;

import android.content.Intent;
import android.view.View;

/**
 * The list's apply button: opens an empty appeal.
 */
class SsSqListAddClickListener implements View.OnClickListener {
    private final SsSqListActivity activity;

    SsSqListAddClickListener(SsSqListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SsSqActivity.class));
    }
}
