package app.common;

import android.util.Log;

import java.util.Locale;

/** The crash report code's log: messages in String.format form, under the tag "CrashReport". */
public class CrashLog {
    private static final String TAG = "CrashReport";

    public static void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    public static void error(Throwable t) {
        Log.e(TAG, "", t);
    }

    /** Logs the throwable; true once it is logged, so the caller need not print it. */
    public static boolean logThrowable(Throwable t) {
        Log.w(TAG, "", t);
        return true;
    }

    public static boolean isIgnored(Throwable t) {
        return logThrowable(t);
    }

    private static String format(String format, Object... args) {
        return args.length == 0 ? format : String.format(Locale.US, format, args);
    }
}
