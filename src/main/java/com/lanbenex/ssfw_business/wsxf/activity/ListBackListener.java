/*
 * Closes the petition list screen via finish(); this listener keeps no list state.
 */
package com.lanbenex.ssfw_business.wsxf.activity;

import android.view.View;

/** The title bar's back arrow. */
class ListBackListener implements View.OnClickListener {
    private final WsxfListActivity activity;

    ListBackListener(WsxfListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
