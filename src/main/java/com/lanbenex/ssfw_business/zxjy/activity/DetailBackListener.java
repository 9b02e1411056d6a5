/*
 * Finishes the ZxyjDetailActivity it holds on each tap. It shares its simple name with the xsjb
 * listener, but lives in a separate package.
 */
package com.lanbenex.ssfw_business.zxjy.activity;

import android.view.View;

/** The title bar's back arrow. */
class DetailBackListener implements View.OnClickListener {
    private final ZxyjDetailActivity activity;

    DetailBackListener(ZxyjDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
