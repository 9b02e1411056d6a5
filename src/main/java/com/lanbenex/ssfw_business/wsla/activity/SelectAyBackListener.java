package com.lanbenex.ssfw_business.wsla.activity;

import android.view.View;

/**
 * The back arrow goes the way the back key goes: up one level of causes, or out.
 */
class SelectAyBackListener implements View.OnClickListener {

    private final SelectAyActivity activity;

    SelectAyBackListener(SelectAyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
