/*
 * Opens DclSqActivity from the list on each tap of the apply button, as a plain start with no
 * extras and no result expected back.
 */
package com.lanbenex.ssfw_business.dcl.activity;

import android.content.Intent;
import android.view.View;

/**
 * The list's apply button: opens the application form.
 */
class ApplyClickListener implements View.OnClickListener {
    private final DclListActivity activity;

    ApplyClickListener(DclListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, DclSqActivity.class));
    }
}
