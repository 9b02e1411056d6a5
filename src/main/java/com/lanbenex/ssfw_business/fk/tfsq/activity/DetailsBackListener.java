/*
 * Closes the refund details screen when its title bar's back arrow is tapped, by finishing the
 * activity it was built with.
 */
package com.lanbenex.ssfw_business.fk.tfsq.activity;

import android.view.View;

/** The title bar's back arrow. */
class DetailsBackListener implements View.OnClickListener {
    private final TfSqDetailsActivity activity;

    DetailsBackListener(TfSqDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
