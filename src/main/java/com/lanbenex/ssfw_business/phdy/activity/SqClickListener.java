package com.lanbenex.ssfw_business.phdy.activity;

import android.content.Intent;
import android.view.View;

/**
 * The apply button of the list: opens the application screen.
 */
class SqClickListener implements View.OnClickListener {

    private final PhdyListActivity activity;

    SqClickListener(PhdyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PhdySqActivity.class));
    }
}
