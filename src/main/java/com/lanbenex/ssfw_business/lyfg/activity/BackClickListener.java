/*
 * Finishes LyfgSqActivity on a tap, with no check of what has been typed into the form.
 */
package com.lanbenex.ssfw_business.lyfg.activity;

import android.view.View;

/** The title bar's back arrow. */
class BackClickListener implements View.OnClickListener {
    private final LyfgSqActivity activity;

    BackClickListener(LyfgSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
