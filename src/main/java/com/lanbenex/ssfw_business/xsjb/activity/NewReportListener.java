/*
 * Opens the form that matches the list this listener was built from: XsjbSqActivity for
 * XsjbListActivity, or XsjbSzSqActivity for XsjbSzListActivity. The choice is fixed in the
 * constructor, and the intent carries no extras.
 */
package com.lanbenex.ssfw_business.xsjb.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** "新线索举报": the clue form that goes with the list. */
class NewReportListener implements View.OnClickListener {
    private final Activity activity;
    private final Class<? extends Activity> form;

    NewReportListener(XsjbListActivity activity) {
        this.activity = activity;
        this.form = XsjbSqActivity.class;
    }

    NewReportListener(XsjbSzListActivity activity) {
        this.activity = activity;
        this.form = XsjbSzSqActivity.class;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, form));
    }
}
