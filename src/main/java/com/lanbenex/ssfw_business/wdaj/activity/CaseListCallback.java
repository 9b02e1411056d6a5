package com.lanbenex.ssfw_business.wdaj.activity;

import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;

import lib.core.common.net.HttpCallback;

/**
 * The answer of the case list: hands its cases to the list (a failure leaves the list empty).
 */
class CaseListCallback extends HttpCallback<WdajListResponse> {

    private final WdajListActivity activity;
    private final boolean loadMore;

    CaseListCallback(WdajListActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    protected void onSuccess(WdajListResponse response) {
        activity.onSuccess(response == null ? null : response.getData(), loadMore);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        activity.onSuccess(null, loadMore);
    }
}
