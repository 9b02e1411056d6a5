package cn.hutool.cache.impl;

import android.content.Intent;

import com.lanbenex.ssfw.root.activity.MainActivity;
import com.lanbenex.ssfw.root.activity.WelcomeActivity;

/**
 * A shrunken class the start screen posts under this name (issue 12) once the app menu is stored:
 * it opens the main screen and closes the start screen.
 */
public final class b_2 implements Runnable {

    public final WelcomeActivity activity;

    public b_2(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
