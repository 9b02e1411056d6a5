package com.lanbenex.susong.root.activity;

import com.lanbenex.susong.root.view.CircleProgressbar;

/** Counts the seconds left; at the end of the count, unless skipped, goes on to the main screen. */
class SplashProgressListener implements CircleProgressbar.ProgressListener {

    private final SplashActivity activity;

    SplashProgressListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int what, int progress) {
        activity.remainingSeconds = (100 - progress) * 5 / 100;
        if (progress >= 100 && !activity.skipped) {
            activity.handler.post(activity.jumpRunnable);
        }
    }
}
