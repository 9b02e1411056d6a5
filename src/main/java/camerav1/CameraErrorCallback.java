/*
 * Turns an error reported by the opened android.hardware.Camera into a set-up error of type 11,
 * puts the camera's error code in its message, and hands it to ErrorDispatcher.report.
 */
package camerav1;

import android.hardware.Camera;

import cameraerror.CameraError;
import cameraerror.ErrorDispatcher;

/**
 * Reports an error of the opened hardware camera (type 11).
 */
public class CameraErrorCallback implements Camera.ErrorCallback {

    public final CameraV1Device device;

    public CameraErrorCallback(CameraV1Device device) {
        this.device = device;
    }

    @Override
    public void onError(int error, Camera camera) {
        ErrorDispatcher.report(CameraError.setupError(11, "camera error:" + error, null));
    }
}
