package com.lanbenex.ssfw_commonlib.activity;

import android.app.Application;
import android.content.pm.PackageManager;

public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    /**
     * The running application, for helpers that have no context of their own.
     */
    public static BaseApplication getInstance() {
        return sInstance;
    }

    /**
     * The versionName of the installed app; "" when it cannot be read.
     */
    public static String getVersionName() {
        try {
            return sInstance.getPackageManager().getPackageInfo(sInstance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getLocalVersion() {
        return getVersionName();
    }
}
