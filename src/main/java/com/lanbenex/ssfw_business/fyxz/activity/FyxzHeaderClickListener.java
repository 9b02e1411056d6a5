package com.lanbenex.ssfw_business.fyxz.activity;

import android.view.View;

/**
 * The title bar's back button: closes the court choice without a result.
 */
class FyxzHeaderClickListener implements View.OnClickListener {
    private final FyxzListActivity activity;

    FyxzHeaderClickListener(FyxzListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
