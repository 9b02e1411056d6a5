package com.lanbenex.ssfw_business.wdaj.activity;

import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;

import lib.core.common.net.HttpCallback;

/**
 * The answer of the case list: hands its cases to the list (a failure shows the list's error).
 */
class CaseListCallback extends HttpCallback<WdajListResponse> {

    private final WdajListActivity activity;
    private final boolean refresh;

    CaseListCallback(WdajListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    protected void onSuccess(WdajListResponse response) {
        activity.onTaskResult(refresh, response == null ? null : response.getData(), false);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        activity.onTaskResult(refresh, null, true);
    }
}
