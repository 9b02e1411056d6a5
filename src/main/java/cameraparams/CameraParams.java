package cameraparams;

/**
 * The parameters a camera is opened with.
 */
public class CameraParams {

    public OrientationSelector orientationSelector;
}
