package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.content.Intent;
import android.view.View;

import lib.common.core.util.ToastUtils;

/**
 * "下一步" on the notice: once the last notice is marked as read, the delivery address is
 * confirmed next; the filing's extras go along.
 */
class GzsNextClickListener implements View.OnClickListener {

    private final WslaGzsActivity activity;

    GzsNextClickListener(WslaGzsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.gzsThird.isChecked()) {
            ToastUtils.show("请阅读告知书并勾选同意");
            return;
        }
        Intent from = activity.getIntent();
        Intent intent = new Intent(activity, SddzqrListActivity.class);
        intent.putExtra("title", from.getStringExtra("title"));
        intent.putExtra("type", from.getIntExtra("type", 3));
        intent.putExtra("wslaType", from.getIntExtra("wslaType", 21));
        intent.putExtra("isCanOCR", from.getBooleanExtra("isCanOCR", false));
        intent.putExtra("hasPreEnd", from.getBooleanExtra("hasPreEnd", false));
        activity.startActivity(intent);
        activity.finish();
    }
}
