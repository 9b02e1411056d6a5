/*
 * Closes the opinion form that has the case toggle by finishing its activity, with no confirmation
 * first.
 */
package com.lanbenex.ssfw_business.zxjy.activity;

import android.view.View;

/** The title bar's back arrow. */
class ZxyjSqBackListener implements View.OnClickListener {
    private final ZxyjSqActivity activity;

    ZxyjSqBackListener(ZxyjSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
