/*
 * Builds an UltimateBar from the activity and the dark flag, then immersionBar makes the status
 * bar transparent, lays content under it, and from API 23 sets or clears the light-status-bar
 * flag.
 */
package com.github.zackratos.ultimatebar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stands in for the status-bar library com.github.zackratos:UltimateBar (served by no registry
 * here), with the members the app calls: UltimateBar.Companion.with(activity).statusDark(dark)
 * .create().immersionBar() lets the activity draw under a transparent status bar, with dark
 * status-bar icons when statusDark is true.
 */
public final class UltimateBar {

    public static final Companion Companion = new Companion();

    private final Activity activity;
    private final boolean statusDark;

    private UltimateBar(Builder builder) {
        this.activity = builder.activity;
        this.statusDark = builder.statusDark;
    }

    public void immersionBar() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = statusDark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    public static final class Builder {
        private final Activity activity;
        private boolean statusDark;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder statusDark(boolean dark) {
            this.statusDark = dark;
            return this;
        }

        public UltimateBar create() {
            return new UltimateBar(this);
        }
    }
}
