/*
 * Closes WslaTipActivity without opening the filing screen.
 */
package com.lanbenex.ssfw_business.wsla.activity;

import android.view.View;

/**
 * The back arrow of the step overview.
 */
class WslaTipBackClickListener implements View.OnClickListener {

    private final WslaTipActivity activity;

    WslaTipBackClickListener(WslaTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
