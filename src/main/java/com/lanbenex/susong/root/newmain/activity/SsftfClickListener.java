/*
 * Starts TfSqListActivity from the fee-selection screen and sends a fixed title as the only extra.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.content.Intent;
import android.view.View;

import com.lanbenex.ssfw_business.fk.tfsq.activity.TfSqListActivity;

/** Refunds of court fees. */
class SsftfClickListener implements View.OnClickListener {

    private final SsfSelectActivity activity;

    SsftfClickListener(SsfSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TfSqListActivity.class);
        // Only the title is sent; nothing from the selecting screen's intent is forwarded here.
        intent.putExtra("title", "诉讼费退费");
        activity.startActivity(intent);
    }
}
