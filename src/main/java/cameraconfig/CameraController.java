// The face SDK's opened android.hardware.Camera with its id.
package cameraconfig;

import android.hardware.Camera;

public class CameraController {
    public final Camera camera;
    public final int cameraId;

    public CameraController(Camera camera, int cameraId) {
        this.camera = camera;
        this.cameraId = cameraId;
    }
}
