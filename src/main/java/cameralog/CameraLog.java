package cameralog;

import android.util.Log;

/**
 * The camera layer's log (camera/**): debug and info lines under their tag.
 */
public class CameraLog {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    // the face fragment's log callback, installed when it builds its camera
    public static CameraCallback callback;

    public interface CameraCallback {
    }
}
