/*
 * Marks the splash as skipped so the progress listener will not post a second jump, then cancels
 * any pending jump and posts it to run next.
 */
package com.lanbenex.susong.root.activity;

import android.view.View;

/** "跳过" leaves the splash at once. */
class SkipClickListener implements View.OnClickListener {

    private final SplashActivity activity;

    SkipClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.skipped = true;
        activity.handler.removeCallbacks(activity.jumpRunnable);
        activity.handler.post(activity.jumpRunnable);
    }
}
