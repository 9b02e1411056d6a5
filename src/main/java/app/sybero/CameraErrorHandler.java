/*
 * Translates camera errors into fragment error reports: error types 1, 11 and 21 are all reported
 * with code -1 and type 3 with code -2, each carrying the exception message.
 */
package app.sybero;

import cameraerror.CameraException;
import cameraerror.ErrorCallback;

public class CameraErrorHandler implements ErrorCallback {

    public CameraErrorHandler(SybeRoFragment fragment) {
        this.fragment = fragment;
    }

    public final SybeRoFragment fragment;

    @Override
    public void onError(CameraException cameraException) {
        switch (cameraException.errorType)
        {
            case 1:
                fragment.reportCameraError(-1, cameraException.getMessage());
                break;
            case 11:
                fragment.reportCameraError(-1, cameraException.getMessage());
                break;
            case 21:
                fragment.reportCameraError(-1, cameraException.getMessage());
                break;
            case 3:
                fragment.reportCameraError(-2, cameraException.getMessage());
                break;
            // Any other error type is not forwarded to the fragment; only its stack trace is
            // printed.
            default:
                cameraException.printStackTrace();
                break;
        }
    }
}
