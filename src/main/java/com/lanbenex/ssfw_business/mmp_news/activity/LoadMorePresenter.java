package com.lanbenex.ssfw_business.mmp_news.activity;

import android.content.Context;

import core.app.ui.load.LoadListener;

/**
 * A pull on the news list: fetches the next page, from the rows shown on on its own thread; MmpHandler shows it.
 */
class LoadMorePresenter extends LoadListener {
    private final Context context;
    private final MMPNewsListActivity activity;

    LoadMorePresenter(Context context, MMPNewsListActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onLoadmore() {
        final int position = activity.items.size();
        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.mHandler.obtainMessage(MmpHandler.LOAD_MORE, FetchNewsTask.fetch(activity.dm, position)).sendToTarget();
            }
        }).start();
    }
}
