package cameraconfig;

/**
 * A step that sets up the camera's parameters (the fragment's setters); a camera config and an
 * update carry a list of them.
 */
public interface CameraObserver {
}
