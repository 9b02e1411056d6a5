/*
 * Closes the simple opinion form by finishing its activity when the back arrow is tapped, with no
 * confirmation first.
 */
package com.lanbenex.ssfw_business.zxjy.activity;

import android.view.View;

/** The title bar's back arrow. */
class SimpleBackListener implements View.OnClickListener {
    private final SimpleZxjySqActivity activity;

    SimpleBackListener(SimpleZxjySqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
