/*
 * A pull-up raises the activity's page counter, then loads that page without clearing the list.
 */
package com.lanbenex.ssfw_business.wsxf.activity;

import lib.core.common.net.PullCallback;

/** A pull up loads the next page. */
class WsxfListLoadMoreCallback extends PullCallback {
    private final WsxfListActivity activity;

    WsxfListLoadMoreCallback(WsxfListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadmore() {
        // Raised before the load so the request asks for the new page; a failed load lowers it
        // again.
        activity.page++;
        activity.loadList(false);
    }
}
