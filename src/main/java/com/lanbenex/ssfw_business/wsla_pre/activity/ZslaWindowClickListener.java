package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.content.Intent;
import android.view.View;

/**
 * "窗口" the form whose code is shown at the court's service window.
 */
class ZslaWindowClickListener implements View.OnClickListener {

    private final ZslaSelectActivity activity;

    ZslaWindowClickListener(ZslaSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getIntent());
        intent.setClass(activity, ZzlaEditActivity.class);
        activity.startActivity(intent);
    }
}
