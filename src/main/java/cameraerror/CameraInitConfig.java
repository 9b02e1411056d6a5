package cameraerror;

/**
 * The camera's set-up: the callback that camera failures go to.
 */
public class CameraInitConfig {

    public static ErrorCallback errorCallback;
}
