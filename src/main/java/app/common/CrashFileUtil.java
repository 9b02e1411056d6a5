// The crash report code's helpers: the app context, system properties, SDK info and empty checks, hex text.
package app.common;

import android.content.Context;

import app.deviceinfo.DeviceInfo;
import support.HexUtils;

public class CrashFileUtil {
    public static Context getAppContext(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return app == null ? context : app;
    }

    /** The system property's value, or "fail" when it cannot be read. */
    public static String getProp(Context context, String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, key);
            return value == null ? "fail" : (String) value;
        } catch (Throwable e) {
            return "fail";
        }
    }

    /** True when DeviceInfo already holds s as an SDK id or version. */
    public static boolean hasSdkInfo(String s) {
        DeviceInfo info = DeviceInfo.instance;
        if (info == null) {
            return false;
        }
        synchronized (info.sdkInfoLock) {
            return info.sdkInfos.containsKey(s) || info.sdkInfos.containsValue(s);
        }
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static String toHex(byte[] bytes) {
        return bytes == null ? null : HexUtils.toHexString(bytes);
    }
}
