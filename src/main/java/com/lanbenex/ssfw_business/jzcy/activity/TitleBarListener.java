package com.lanbenex.ssfw_business.jzcy.activity;

import android.content.Intent;
import android.view.View;

/**
 * The title bar's "申请" button: the request form, JzcySqActivity. It is named by class name as it
 * is built only with the case picker it opens (my cases, WdajListActivity).
 */
class TitleBarListener implements View.OnClickListener {
    private final JzcyListActivity activity;

    TitleBarListener(JzcyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent().setClassName(activity, "com.lanbenex.ssfw_business.jzcy.activity.JzcySqActivity"));
    }
}
