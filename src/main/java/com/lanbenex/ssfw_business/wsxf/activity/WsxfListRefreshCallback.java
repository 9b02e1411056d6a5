package com.lanbenex.ssfw_business.wsxf.activity;

import lib.core.common.net.PullCallback;

/** A pull down loads the first page again. */
class WsxfListRefreshCallback extends PullCallback {
    private final WsxfListActivity activity;

    WsxfListRefreshCallback(WsxfListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadList(true);
    }
}
