package com.lanbenex.ssfw_business.wsxf.activity;

import android.content.Intent;
import android.view.View;

import com.lanbenex.ssfw_business.wdaj.activity.WdajListActivity;

/** The case is picked from my cases, which hand it back as "select" (result 100 for request 101). */
class AhClickListener implements View.OnClickListener {
    private final WsxfSqActivity activity;

    AhClickListener(WsxfSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WdajListActivity.class);
        intent.putExtra("isJzcySelect", true);
        activity.startActivityForResult(intent, 101);
    }
}
