/*
 * Passes one reply of the declarations list to the list screen's setLoadResult, along with the
 * isLoadMore flag given at construction.
 */
package com.lanbenex.ssfw_business.ccsb.activity;

import com.lanbenex.ssfw_business.ccsb.bean.CcSbListResponse;

import lib.core.common.net.HttpCallback;

/**
 * The answer of the declarations list: code "0" shows data.list, else the server's message.
 */
class LoadListCallback extends HttpCallback<CcSbListResponse> {
    private final CcSbListActivity activity;
    private final boolean isLoadMore;

    LoadListCallback(CcSbListActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    protected void onSuccess(CcSbListResponse response) {
        // ok needs code "0" and a non-null data. data.list is then passed as is and may still be
        // null.
        boolean ok = response != null && "0".equals(response.getCode()) && response.getData() != null;
        activity.setLoadResult(isLoadMore, ok ? response.getData().getList() : null, ok ? "success" : "fail",
                response == null ? null : response.getMsg());
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // A network failure reports "fail" with no items, just as a refused reply does, but with a
        // fixed message.
        activity.setLoadResult(isLoadMore, null, "fail", "网络异常");
    }
}
