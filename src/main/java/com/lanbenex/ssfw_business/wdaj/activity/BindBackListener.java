package com.lanbenex.ssfw_business.wdaj.activity;

import android.view.View;

/**
 * The back arrow of {@link BindAjActivity}: closes the screen.
 */
class BindBackListener implements View.OnClickListener {

    private final BindAjActivity activity;

    BindBackListener(BindAjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
