package com.lanbenex.ssfw_business.wsxf.activity;

import android.content.Intent;
import android.view.View;

/**
 * "申请": the petition form, WsxfSqActivity, named by class name as it is not built with the
 * list (see the README).
 */
class ListApplyClickListener implements View.OnClickListener {
    private final WsxfListActivity activity;

    ListApplyClickListener(WsxfListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent().setClassName(activity, "com.lanbenex.ssfw_business.wsxf.activity.WsxfSqActivity"));
    }
}
