package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.content.Intent;
import android.view.View;

import com.lanbenex.ssfw_business.wsla.activity.WslaActivity;

/**
 * "在线": the online filing opens on the chosen case type (the extras go along).
 */
class ZslaOnlineClickListener implements View.OnClickListener {

    private final ZslaSelectActivity activity;

    ZslaOnlineClickListener(ZslaSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getIntent());
        intent.setClass(activity, WslaActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
