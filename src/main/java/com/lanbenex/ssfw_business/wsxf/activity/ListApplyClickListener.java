/*
 * Opens an empty petition form over the list; the list is not finished, so it stays beneath the
 * form.
 */
package com.lanbenex.ssfw_business.wsxf.activity;

import android.content.Intent;
import android.view.View;

/** "申请": the petition form, WsxfSqActivity. */
class ListApplyClickListener implements View.OnClickListener {
    private final WsxfListActivity activity;

    ListApplyClickListener(WsxfListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, WsxfSqActivity.class));
    }
}
