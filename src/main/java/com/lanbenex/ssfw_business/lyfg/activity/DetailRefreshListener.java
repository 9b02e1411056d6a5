/*
 * Owns the detail list's adapter and creates the activity's ListHelper in its constructor, so
 * helper exists once this listener is built. A refresh posts activity.buildParams() to
 * /service/yyfgxq and parses a LyfgXqBean from the reply. The list is then replaced with at most
 * one row, holding the answer's text and date. A load-more only ends itself at once.
 */
package com.lanbenex.ssfw_business.lyfg.activity;

import com.alibaba.fastjson.JSON;
import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.lyfg.adapter.LyfgDetailAdapter;
import com.lanbenex.ssfw_business.lyfg.bean.LyfgXqBean;

import java.util.ArrayList;
import java.util.List;

import base.core.app.view.list.ListHelper;
import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** A pull (or the screen's start) asks for the judge's answer to the message and lists it. */
class DetailRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    private final LyfgDetailActivity activity;
    private final LyfgDetailAdapter adapter;

    DetailRefreshListener(LyfgDetailActivity activity) {
        this.activity = activity;
        // The same adapter is handed to the ListHelper, and the refresh callback writes its rows
        // into it.
        this.adapter = new LyfgDetailAdapter(activity);
        activity.helper = new ListHelper(activity.listView, adapter);
    }

    @Override
    public void onRefresh(final PullToRefreshLayout layout) {
        HttpClient.request(AppConfig.serverUrl + "/service/yyfgxq", activity.buildParams(), new HttpClient.Callback() {
            @Override
            public void onSuccess(String responseBodyString) {
                LyfgXqBean bean = JSON.parseObject(responseBodyString, LyfgXqBean.class);
                List<LyfgDetailAdapter.LyfgDetailData> rows = new ArrayList<>();
                // Three cases: code "0" with dfnr gives one row; code "0" without dfnr gives an
                // empty list and no toast; any other code toasts the server's message and also
                // gives an empty list.
                if ("0".equals(bean.getCode()) && bean.getData() != null && bean.getData().getDfnr() != null) {
                    LyfgDetailAdapter.LyfgDetailData row = new LyfgDetailAdapter.LyfgDetailData();
                    row.setHfnr(bean.getData().getDfnr());
                    row.setHfrq(bean.getData().getDfrq());
                    rows.add(row);
                } else if (!"0".equals(bean.getCode())) {
                    ToastUtils.show(bean.getMsg());
                }
                // The rows are always replaced, so an earlier row is cleared when the new response
                // has no answer.
                adapter.setContentData(rows);
                activity.helper.notifyChanged();
                // Reported as SUCCEED even when the server returns a non-"0" code; FAIL is only
                // reported when the request itself fails.
                layout.refreshFinish(PullToRefreshLayout.SUCCEED);
            }

            @Override
            public void onFailed(String msg) {
                layout.refreshFinish(PullToRefreshLayout.FAIL);
            }
        });
    }

    @Override
    public void onLoadMore(PullToRefreshLayout layout) {
        // There is never a next page here, so a pull-up ends at once with SUCCEED.
        layout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
    }
}
