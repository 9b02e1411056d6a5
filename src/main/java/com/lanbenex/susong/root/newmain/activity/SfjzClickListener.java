/*
 * Starts SfjzListActivity from the fee-selection screen and sends a fixed title as the only extra.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.content.Intent;
import android.view.View;

import com.lanbenex.ssfw_business.fk.sfjz.activity.SfjzListActivity;

/** Judicial relief (fee relief). */
class SfjzClickListener implements View.OnClickListener {

    private final SsfSelectActivity activity;

    SfjzClickListener(SsfSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SfjzListActivity.class);
        // The title is the only extra; unlike WsjfClickListener, nothing is forwarded from the
        // selecting screen's intent.
        intent.putExtra("title", "司法救助");
        activity.startActivity(intent);
    }
}
