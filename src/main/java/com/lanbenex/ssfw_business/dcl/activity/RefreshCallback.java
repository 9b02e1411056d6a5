package com.lanbenex.ssfw_business.dcl.activity;

import lib.core.common.net.PullCallback;

/**
 * The list pulled down: loads the first page again.
 */
class RefreshCallback extends PullCallback {
    private final DclListActivity activity;

    RefreshCallback(DclListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadData(true);
    }
}
