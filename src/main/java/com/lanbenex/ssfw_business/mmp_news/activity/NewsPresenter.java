package com.lanbenex.ssfw_business.mmp_news.activity;

import android.content.Context;

import core.app.ui.load.LoadListener;

/**
 * A pull on the news list: fetches the first page on its own thread; MmpHandler shows it.
 */
class NewsPresenter extends LoadListener {
    private final Context context;
    private final MMPNewsListActivity activity;

    NewsPresenter(Context context, MMPNewsListActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        final int position = 0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.mHandler.obtainMessage(MmpHandler.REFRESH, FetchNewsTask.fetch(activity.dm, position)).sendToTarget();
            }
        }).start();
    }
}
