/*
 * Starts WslaActivity with the overview's title, type and OCR flag, then finishes the overview so
 * it is no longer on the back stack behind the filing.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import android.content.Intent;
import android.view.View;

/**
 * "开始": the filing opens with the overview's title, type and OCR choice.
 */
class WslaTipNextClickListener implements View.OnClickListener {

    private final WslaTipActivity activity;

    WslaTipNextClickListener(WslaTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WslaActivity.class);
        intent.putExtra("title", activity.title1);
        intent.putExtra("type", activity.type);
        intent.putExtra("isCanOCR", activity.canOcr);
        // hasPreFirst is copied from the overview's own intent and defaults to false when absent.
        intent.putExtra("hasPreFirst", activity.getIntent().getBooleanExtra("hasPreFirst", false));
        activity.startActivity(intent);
        activity.finish();
    }
}
