/*
 * Closes the relief request form when its back arrow is tapped, by finishing the activity it was
 * built with.
 */
package com.lanbenex.ssfw_business.fk.sfjz.activity;

import android.view.View;

/** The form's back arrow. */
class BackClickListener implements View.OnClickListener {
    private final SfjzSqActivity activity;

    BackClickListener(SfjzSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
