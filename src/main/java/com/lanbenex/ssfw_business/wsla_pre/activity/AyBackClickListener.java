package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

/**
 * The back arrow (or close) of the risk assessment.
 */
class AyBackClickListener implements View.OnClickListener {

    private final FxpgAySelectActivty activity;

    AyBackClickListener(FxpgAySelectActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
