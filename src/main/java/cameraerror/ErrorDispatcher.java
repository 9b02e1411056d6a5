package cameraerror;

import cameralog.CameraLog;

/**
 * Hands a camera failure to the set-up's error callback (logged when there is none).
 */
public class ErrorDispatcher {

    public static void report(CameraError error) {
        CameraLog.info("WeCamera", "camera error " + error.errorType + " (" + error.type + "): " + error.getMessage());
        ErrorCallback callback = CameraInitConfig.errorCallback;
        if (callback != null) {
            callback.onError(error);
        }
    }
}
