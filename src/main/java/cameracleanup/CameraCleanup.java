package cameracleanup;

/**
 * What is released once the camera has closed.
 */
public interface CameraCleanup {

    void release();
}
