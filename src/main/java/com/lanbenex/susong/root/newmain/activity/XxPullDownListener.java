package com.lanbenex.susong.root.newmain.activity;

import android.content.Context;

import core.app.ui.load.LoadListener;

/** A pull down on the list: fetches the first page on its own thread; XxHandler shows it. */
class XxPullDownListener extends LoadListener {

    private final GuangchangXxListActivity activity;

    XxPullDownListener(GuangchangXxListActivity activity, Context context) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        new Thread(() -> activity.mHandler.obtainMessage(XxHandler.REFRESH,
                GyfwPullDownListener.fetch(activity.dmCode, 0)).sendToTarget()).start();
    }

}
