/*
 * Closes the form screen it was built with on a tap. No result is set before finish, so nothing
 * goes back to a caller.
 */
package com.lanbenex.ssfw_business.ccsb.activity;

import android.view.View;

/**
 * The form's back arrow: closes it.
 */
class CcSbSqBackListener implements View.OnClickListener {
    private final CcSbSqActivity activity;

    CcSbSqBackListener(CcSbSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
