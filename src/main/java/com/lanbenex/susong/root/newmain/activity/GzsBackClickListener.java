/*
 * Click listener that finishes SsGzGzsActivity, so leaving the rules this way never starts
 * registration.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.view.View;

/** The back arrow closes the rules. */
class GzsBackClickListener implements View.OnClickListener {

    private final SsGzGzsActivity activity;

    GzsBackClickListener(SsGzGzsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
