package com.lanbenex.susong.root.newmain.activity;

import android.content.Context;

import core.app.ui.load.LoadListener;

/** A pull up on the list: fetches the next page, from the rows shown on, on its own thread. */
class GyfwPullUpListener extends LoadListener {

    private final GuangchangGyfwListActivity activity;

    GyfwPullUpListener(GuangchangGyfwListActivity activity, Context context) {
        this.activity = activity;
    }

    @Override
    public void onLoadmore() {
        final int position = activity.items.size();
        new Thread(() -> activity.mHandler.obtainMessage(GyfwHandler.LOAD_MORE,
                GyfwPullDownListener.fetch(activity.dmCode, position)).sendToTarget()).start();
    }
}
