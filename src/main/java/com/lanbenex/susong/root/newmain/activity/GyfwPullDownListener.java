package com.lanbenex.susong.root.newmain.activity;

import android.content.Context;

import com.lanbenex.mobile.mutil.android.content.AppContent;
import com.lanbenex.mobile.mutil.android.content.MContent;
import com.lanbenex.ssfw_business.common.AppConfig;

import java.util.ArrayList;
import java.util.List;

import core.app.news.list.data.remote.model.ListItemBean;
import core.app.ui.load.LoadListener;

/** A pull down on the list: fetches the first page on its own thread; GyfwHandler shows it. */
class GyfwPullDownListener extends LoadListener {

    private final GuangchangGyfwListActivity activity;

    GyfwPullDownListener(GuangchangGyfwListActivity activity, Context context) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        new Thread(() -> activity.mHandler.obtainMessage(GyfwHandler.REFRESH,
                fetch(activity.dmCode, 0)).sendToTarget()).start();
    }

    /**
     * The rows of a square column (dm) from row position on, 20 at most, from the MMP server
     * (blocking); null when the server can't be read.
     */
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
                item.setAccountName(row.getAccountName());
                items.add(item);
            }
        }
        return items;
    }
}
