/*
 * Closes the filing form via finish(); nothing entered is submitted or turned into QR data on this
 * path.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

/**
 * The back arrow of the filing form.
 */
class ZzlaEditBackClickListener implements View.OnClickListener {

    private final ZzlaEditActivity activity;

    ZzlaEditBackClickListener(ZzlaEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
