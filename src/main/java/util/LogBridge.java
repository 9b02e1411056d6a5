package util;

import app.sybero.SybeRoFragment;
import logging.Logger;

public class LogBridge {
    public static LogInterface sLogInterface = null;
    /**
     * Logging is off by default; both methods return at once until sEnableLog is set.
     */
    public static boolean sEnableLog = false;

    public static interface LogInterface {
    }

    public static void logInfo(String TAG, String msg) {
        if (!sEnableLog) {
            return;
        }
        // Messages are dropped unless an interface is set; a set interface that is not a
        // SybeRoFragment.LogAdapter throws ClassCastException.
        if (sLogInterface != null) {
            // only the face-live adapter is accepted as log interface
            SybeRoFragment.LogAdapter adapter = (SybeRoFragment.LogAdapter) sLogInterface;
            Logger.info(TAG, msg);
        }
    }

    public static void logWarning(String TAG, String msg) {
        if (!sEnableLog) {
            return;
        }
        if (sLogInterface != null) {
            // only the face-live adapter is accepted as log interface
            SybeRoFragment.LogAdapter adapter = (SybeRoFragment.LogAdapter) sLogInterface;
            Logger.warn(TAG, msg);
        }
    }
}
