package com.lanbenex.ssfw_business.dcl.activity;

import android.app.Activity;
import android.view.View;

/**
 * The back arrow of the list and the form: closes the screen.
 */
class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
