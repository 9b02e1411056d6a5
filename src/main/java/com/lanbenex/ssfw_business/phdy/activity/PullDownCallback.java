package com.lanbenex.ssfw_business.phdy.activity;

import lib.core.common.net.PullCallback;

/**
 * A pull down reloads the list from its first page.
 */
class PullDownCallback extends PullCallback {

    private final PhdyListActivity activity;

    PullDownCallback(PhdyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadData(true);
    }
}
