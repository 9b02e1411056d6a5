// Stand-in for the face-verification SDK's crash reporter (bugly): it keeps the app id and strategy it is
// started with and reports nothing.
package com.tencent.bugly.webank.crashreport;

import android.content.Context;

import java.util.Map;

public class CrashReport {
    public static String appId;
    public static UserStrategy strategy;

    public static synchronized void a(Context context, String id, boolean debug, UserStrategy userStrategy) {
        appId = id;
        strategy = userStrategy;
    }

    /** The settings handed to a(...): a app version, b channel, c package name, d version-info provider. */
    public static class UserStrategy {
        public final Context context;
        public String a;
        public String b;
        public String c;
        public a_2 d;

        public UserStrategy(Context context) {
            this.context = context;
        }
    }

    /** Gives the extra version info a crash report carries. */
    public abstract static class a_2 {
        public abstract Map<String, String> a(int selected, String name, String name2, String name3);
    }
}
