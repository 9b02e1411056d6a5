package com.lanbenex.ssfw_business.dcl.activity;

import lib.core.common.net.PullCallback;

/**
 * The list pulled up: loads the next page.
 */
class LoadMoreCallback extends PullCallback {
    private final DclListActivity activity;

    LoadMoreCallback(DclListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadmore() {
        activity.loadData(false);
    }
}
