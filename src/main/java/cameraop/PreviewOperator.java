package cameraop;

import android.hardware.Camera;

/**
 * Starts and stops a camera's preview (the tasks call the camera it holds).
 */
public class PreviewOperator {

    public final Camera camera;

    public PreviewOperator(Camera camera) {
        this.camera = camera;
    }
}
