package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.content.Intent;
import android.view.View;

/**
 * "自助" the form whose code is scanned at the court's self-service terminal.
 */
class ZslaSelfServiceClickListener implements View.OnClickListener {

    private final ZslaSelectActivity activity;

    ZslaSelfServiceClickListener(ZslaSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getIntent());
        intent.setClass(activity, ZzlaEditActivity.class);
        activity.startActivity(intent);
    }
}
