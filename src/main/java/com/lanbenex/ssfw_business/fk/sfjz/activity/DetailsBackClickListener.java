/*
 * Closes the relief request details screen when its back arrow is tapped, by finishing the
 * activity it was built with.
 */
package com.lanbenex.ssfw_business.fk.sfjz.activity;

import android.view.View;

/** The details' back arrow. */
class DetailsBackClickListener implements View.OnClickListener {
    private final SfjzDetailsActivity activity;

    DetailsBackClickListener(SfjzDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
