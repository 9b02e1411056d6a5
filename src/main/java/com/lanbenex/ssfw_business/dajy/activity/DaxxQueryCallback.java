/*
 * Passes one page of archive search results to DaSelectAhActivity.setLoadResult, with isLoadMore
 * handed through unchanged so the activity knows which kind of load answered.
 */
package com.lanbenex.ssfw_business.dajy.activity;

import com.lanbenex.ssfw_business.dajy.bean.DaSelectAhListResponse;

import lib.core.common.net.HttpCallback;

/**
 * The archives found: code "0" shows them, else the server's message.
 */
class DaxxQueryCallback extends HttpCallback<DaSelectAhListResponse> {
    private final DaSelectAhActivity activity;
    private final boolean isLoadMore;

    DaxxQueryCallback(DaSelectAhActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    protected void onSuccess(DaSelectAhListResponse response) {
        // Data goes along only with code "0"; otherwise null and "fail", with the server's msg, or
        // null when there was no answer at all.
        boolean ok = response != null && "0".equals(response.getCode());
        activity.setLoadResult(isLoadMore, ok ? response.getDaInfo() : null, ok ? "success" : "fail",
                response == null ? null : response.getMsg());
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // Network failures take the same "fail" path, with a fixed message.
        activity.setLoadResult(isLoadMore, null, "fail", "网络异常");
    }
}
