/*
 * Passes true to loadData and leaves pageIndex untouched, so any reset to the first page belongs
 * to the activity.
 */
package com.lanbenex.ssfw_business.ajcx.activity;

import lib.core.common.net.PullCallback;

/**
 * A pull down: the first page again.
 */
class PullDownHandler extends PullCallback {
    private final AjcxListActivity activity;

    PullDownHandler(AjcxListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadData(true);
    }
}
