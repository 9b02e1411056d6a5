/*
 * Passes each materials-list reply to DjclListActivity.setLoadResult as the page data, a "success"
 * or "fail" status and a message. The activity, not this callback, decides how the rows change.
 */
package com.lanbenex.ssfw_business.djcl.activity;

import com.lanbenex.ssfw_business.djcl.bean.DjclListResponse;

import lib.core.common.net.HttpCallback;

/**
 * The answer of the materials list: code "0" shows its rows, else the server's message.
 */
class MaterialListCallback extends HttpCallback<DjclListResponse> {
    private final DjclListActivity activity;
    /**
     * Forwarded unchanged as the first argument of setLoadResult.
     */
    private final boolean isLoadMore;

    MaterialListCallback(DjclListActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    protected void onSuccess(DjclListResponse response) {
        boolean ok = response != null && "0".equals(response.getCode());
        // On a reply other than "0" the data is passed as null but the server's msg is still
        // passed. A null reply gives null for both.
        activity.setLoadResult(isLoadMore, ok ? response.getData() : null, ok ? "success" : "fail",
                response == null ? null : response.getMsg());
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        activity.setLoadResult(isLoadMore, null, "fail", "网络异常");
    }
}
