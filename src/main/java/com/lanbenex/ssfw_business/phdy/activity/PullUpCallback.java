/*
 * Hooks the pull-up gesture of the application list to loadData(false); the pull-down side passes
 * true.
 */
package com.lanbenex.ssfw_business.phdy.activity;

import lib.core.common.net.PullCallback;

/**
 * A pull up loads the next page.
 */
class PullUpCallback extends PullCallback {

    private final PhdyListActivity activity;

    PullUpCallback(PhdyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadmore() {
        activity.loadData(false);
    }
}
