package com.lanbenex.ssfw_business.mmp_news.activity;

import com.lanbenex.mobile.mutil.android.content.AppContent;
import com.lanbenex.mobile.mutil.android.content.MContent;
import com.lanbenex.ssfw_business.common.AppConfig;

import java.util.ArrayList;
import java.util.List;

import core.app.news.list.data.remote.model.ListItemBean;

/**
 * Fetches a page of a news column from the MMP server (blocking: run it on its own thread) and
 * hands the rows to the list on the main thread.
 */
class FetchNewsTask implements Runnable {
    private final MMPListActivity activity;
    private final boolean isLoadMore;
    private final int position;

    FetchNewsTask(MMPListActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
        this.position = activity.pageIndex;
    }

    /** The column's rows from row position on, 20 at most; null when the server can't be read. */
    static List<ListItemBean> fetch(String dm, int position) {
        MContent content = AppContent.getResourceList(AppConfig.mmpIp + "/mmp", "诉讼服务", AppConfig.fydm, dm,
                null, null, null, null, String.valueOf(position), "20", true);
        if (!content.getResult()) {
            return null;
        }
        List<ListItemBean> items = new ArrayList<>();
        if (content.getRow() != null) {
            for (MContent.MRow row : content.getRow()) {
                ListItemBean item = new ListItemBean();
                item.setTitle(row.getTitle());
                item.setTime(row.getReleaseTime());
                item.setImageUrl(row.getViewpic());
                item.setUrl(row.getUrl());
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public void run() {
        final List<ListItemBean> items = fetch(activity.dm, position);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.onSuccess(items, isLoadMore);
            }
        });
    }
}
