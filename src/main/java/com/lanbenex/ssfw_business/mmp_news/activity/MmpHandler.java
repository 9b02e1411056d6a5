package com.lanbenex.ssfw_business.mmp_news.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanbenex.commonview.pulltorefresh.PullToRefreshLayout;

import java.util.List;

import core.app.news.list.data.remote.model.ListItemBean;

/**
 * Shows what the presenters fetched: what 1 is a refresh (the rows replace the list), 2 a next page
 * (appended); obj null means the server could not be read.
 */
class MmpHandler extends Handler {
    static final int REFRESH = 1;
    static final int LOAD_MORE = 2;
    private final MMPNewsListActivity activity;

    MmpHandler(MMPNewsListActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        List<ListItemBean> rows = (List<ListItemBean>) msg.obj;
        int result = rows == null ? PullToRefreshLayout.FAIL
                : rows.isEmpty() ? PullToRefreshLayout.NO_DATA : PullToRefreshLayout.SUCCEED;
        if (rows != null) {
            if (msg.what == REFRESH) {
                activity.items.clear();
            }
            activity.items.addAll(rows);
            activity.adapter.notifyDataSetChanged();
        }
        if (msg.what == REFRESH) {
            activity.refreshLayout.refreshFinish(result);
        } else {
            activity.refreshLayout.loadmoreFinish(result);
        }
    }
}
