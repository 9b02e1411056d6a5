package com.lanbenex.susong.root.activity;

import android.content.Intent;

import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.root.newmain.activity.NewMainActivity;

/** Leaves the splash for the main screen (the new one where Constants say so). */
class SplashJumpRunnable implements Runnable {

    private final SplashActivity activity;

    SplashJumpRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, Constants.IS_NEW_MAIN ? NewMainActivity.class : MainActivity.class));
        activity.finish();
    }
}
