/*
 * Serves both clue lists. The constructor sets exactly one of listActivity and szListActivity, and
 * every method branches on which one is set. Each answer ends in a single setLoadResult call
 * carrying isClear, the rows or null, a "success" or "error" tag, and the server's message. The
 * two response shapes differ: XsjbListResponse keeps its rows directly in data, while
 * XsjbSzListResponse keeps them one level deeper, in data.data.
 */
package com.lanbenex.ssfw_business.xsjb.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.xsjb.bean.XsjbListResponse;
import com.lanbenex.ssfw_business.xsjb.bean.XsjbSzListResponse;

import lib.core.common.net.HttpClient;

/** A page of clues into either clue list. */
class ListLoadCallback extends HttpClient.Callback {
    private final XsjbListActivity listActivity;
    private final XsjbSzListActivity szListActivity;
    /**
     * Passed through unchanged to setLoadResult, so clearing or appending is decided by the
     * activity.
     */
    private final boolean isClear;

    ListLoadCallback(XsjbListActivity activity, boolean isClear) {
        this.listActivity = activity;
        this.szListActivity = null;
        this.isClear = isClear;
    }

    ListLoadCallback(XsjbSzListActivity activity, boolean isClear) {
        this.listActivity = null;
        this.szListActivity = activity;
        this.isClear = isClear;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        if (listActivity != null) {
            XsjbListResponse response = JSON.parseObject(responseBodyString, XsjbListResponse.class);
            boolean ok = "0".equals(response.getCode());
            listActivity.setLoadResult(isClear, ok ? response.getData() : null, ok ? "success" : "error", response.getMsg());
        } else {
            XsjbSzListResponse response = JSON.parseObject(responseBodyString, XsjbSzListResponse.class);
            // The extra null check guards the getData().getData() chain below. The plain list
            // needs no such check, because a null data value is passed on as it is.
            boolean ok = "0".equals(response.getCode()) && response.getData() != null;
            szListActivity.setLoadResult(isClear, ok ? response.getData().getData() : null, ok ? "success" : "error", response.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        if (listActivity != null) {
            // A transport failure sends no message, only the error tag and no rows.
            listActivity.setLoadResult(isClear, null, "error", null);
        } else {
            szListActivity.setLoadResult(isClear, null, "error", null);
        }
    }
}
