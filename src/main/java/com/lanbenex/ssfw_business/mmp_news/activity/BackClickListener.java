/*
 * Finishes MMPNewsListActivity on a tap, with nothing else to undo first.
 */
package com.lanbenex.ssfw_business.mmp_news.activity;

import android.view.View;

/**
 * The back button of the news list.
 */
class BackClickListener implements View.OnClickListener {
    private final MMPNewsListActivity activity;

    BackClickListener(MMPNewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
