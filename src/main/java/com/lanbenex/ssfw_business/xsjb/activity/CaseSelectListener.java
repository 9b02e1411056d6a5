package com.lanbenex.ssfw_business.xsjb.activity;

import android.content.Intent;
import android.view.View;

/**
 * The case number: picked from the user's cases (my cases, WdajListActivity), which hands the
 * chosen case back under "select" (result 100 for request 101). Named by class name: that screen
 * belongs to another area of the app.
 */
class CaseSelectListener implements View.OnClickListener {
    private final XsjbSqActivity activity;

    CaseSelectListener(XsjbSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent().setClassName(activity, "com.lanbenex.ssfw_business.wdaj.activity.WdajListActivity");
        intent.putExtra("isJzcySelect", true);
        activity.startActivityForResult(intent, 101);
    }
}
