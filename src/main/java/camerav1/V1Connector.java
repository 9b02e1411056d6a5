/*
 * Opens a hardware camera by id and wraps it in a V1Camera, which getCamera then returns. The
 * wrapper's facing is 2 for a front camera and 1 for any other, and it carries the sensor
 * orientation.
 */
package camerav1;

import android.hardware.Camera;

/**
 * Opens and holds the hardware camera.
 */
public class V1Connector {

    public Camera camera;
    public V1Camera openedCamera;

    public void open(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The info is read before opening so that the wrapper can be built straight after
        // Camera.open succeeds.
        Camera.getCameraInfo(cameraId, info);
        camera = Camera.open(cameraId);
        openedCamera = new V1Camera(camera, info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 2 : 1,
                info.orientation);
    }

    public V1Camera getCamera() {
        return openedCamera;
    }
}
