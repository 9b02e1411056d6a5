package com.lanbenex.ssfw_business.phdy.activity;

import android.view.View;

/**
 * The back arrow of {@link PhdySqActivity}: closes the screen.
 */
class SqBackListener implements View.OnClickListener {

    private final PhdySqActivity activity;

    SqBackListener(PhdySqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
