/*
 * Raises pageIndex first so loadData(false) asks for the next page; AjcxListCallback lowers it
 * back if that page comes empty or fails.
 */
package com.lanbenex.ssfw_business.ajcx.activity;

import lib.core.common.net.PullCallback;

/**
 * A pull up: the next page.
 */
class PullUpHandler extends PullCallback {
    private final AjcxListActivity activity;

    PullUpHandler(AjcxListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadmore() {
        activity.pageIndex++;
        activity.loadData(false);
    }
}
