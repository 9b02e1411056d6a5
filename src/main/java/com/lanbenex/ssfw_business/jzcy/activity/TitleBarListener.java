/*
 * Opens the request form as a new screen on top of the list, which stays on the back stack.
 */
package com.lanbenex.ssfw_business.jzcy.activity;

import android.content.Intent;
import android.view.View;

/** The title bar's "申请" button: the request form, JzcySqActivity. */
class TitleBarListener implements View.OnClickListener {
    private final JzcyListActivity activity;

    TitleBarListener(JzcyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, JzcySqActivity.class));
    }
}
