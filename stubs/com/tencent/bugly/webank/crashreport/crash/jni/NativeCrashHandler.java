// Stand-in for the face-verification SDK's native crash handler (bugly): no native part; it keeps the
// user data and native options it is given.
package com.tencent.bugly.webank.crashreport.crash.jni;

import java.util.HashMap;
import java.util.Map;

import crash.NativeHandlerBase;

public class NativeCrashHandler extends NativeHandlerBase {
    /** The one handler, once crash reporting made it; null before. */
    public static NativeCrashHandler k;

    public final Map<String, String> userData = new HashMap<>();
    public final Map<Integer, String> nativeInfo = new HashMap<>();

    public static synchronized NativeCrashHandler f() {
        return k;
    }

    /** Puts a user key-value pair. */
    public synchronized void g(String key, String value) {
        userData.put(key, value);
    }

    /** Sets native option number type (e.g. 14: debug) to value. */
    public synchronized void b(int type, String value) {
        nativeInfo.put(type, value);
    }
}
