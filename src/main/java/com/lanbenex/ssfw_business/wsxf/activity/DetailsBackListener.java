/*
 * A click finishes the details activity it was given, which closes that screen.
 */
package com.lanbenex.ssfw_business.wsxf.activity;

import android.view.View;

/** The title bar's back arrow. */
class DetailsBackListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so each tap finishes the same screen.
     */
    private final WsxfDetailsActivity activity;

    DetailsBackListener(WsxfDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
