package cameraerror;

/**
 * Told of each camera failure (CameraInitConfig.errorCallback).
 */
public interface ErrorCallback {

    void onError(CameraException cameraException);
}
