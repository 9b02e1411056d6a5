/*
 * Starts WsjfListActivity from the fee-selection screen with a fixed title and the isHk flag.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.content.Intent;
import android.view.View;

import com.lanbenex.ssfw_business.wsjf.activity.WsjfListActivity;

/** Online payment of the court fees. */
class WsjfClickListener implements View.OnClickListener {

    private final SsfSelectActivity activity;

    WsjfClickListener(SsfSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WsjfListActivity.class);
        intent.putExtra("title", "网上缴费");
        // isHk is read from the fee-selection screen's own intent, false when absent, so the
        // payment list sees the same value.
        intent.putExtra("isHk", activity.getIntent().getBooleanExtra("isHk", false));
        activity.startActivity(intent);
    }
}
