package com.lanbenex.ssfw_business.wdaj.activity;

import android.view.View;

/**
 * The back arrow of {@link WdtjTipActivity}: closes the screen.
 */
class TipBackListener implements View.OnClickListener {

    private final WdtjTipActivity activity;

    TipBackListener(WdtjTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
