package util;

import app.sybero.SybeRoFragment;
import logging.Logger;

public class LogBridge {
    public static LogSink sink = null;
    /**
     * Logging is off by default; both methods return at once until enabled is set.
     */
    public static boolean enabled = false;

    public static interface LogSink {
    }

    public static void logInfo(String TAG, String msg) {
        if (!enabled) {
            return;
        }
        // Messages are dropped unless an interface is set; a set interface that is not a
        // SybeRoFragment.NoOpDetectorCallback throws ClassCastException.
        if (sink != null) {
            // only the face-live adapter is accepted as log interface
            SybeRoFragment.NoOpDetectorCallback adapter = (SybeRoFragment.NoOpDetectorCallback) sink;
            Logger.info(TAG, msg);
        }
    }

    public static void logWarning(String TAG, String msg) {
        if (!enabled) {
            return;
        }
        if (sink != null) {
            // only the face-live adapter is accepted as log interface
            SybeRoFragment.NoOpDetectorCallback adapter = (SybeRoFragment.NoOpDetectorCallback) sink;
            Logger.warn(TAG, msg);
        }
    }

    public static void i(String TAG, String msg) {
        logInfo(TAG, msg);
    }

    public static void w(String TAG, String msg) {
        logWarning(TAG, msg);
    }
}
