package com.lanbenex.ssfw_business.wsjf.activity;

import android.view.View;

import lib.core.common.net.HttpClient;

/** The fee lists' answer goes to the list screen; a failed request shows the error line. */
class ListCallback extends HttpClient.Callback {
    final WsjfListActivity activity;
    final boolean isClear;

    ListCallback(WsjfListActivity activity, boolean isClear) {
        this.activity = activity;
        this.isClear = isClear;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        activity.loadListResult(responseBodyString, isClear);
    }

    @Override
    public void onFailed(String msg) {
        activity.bottomView.setVisibility(View.GONE);
        activity.setLoadResult(isClear, null, "error", null);
    }
}
