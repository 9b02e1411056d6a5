package camerav1;

import android.hardware.Camera;

import cameradevice.CameraWrapper;

/**
 * An opened android.hardware.Camera with its facing (2 front, 1 back), its sensor orientation and
 * its parameters.
 */
public class V1Camera implements CameraWrapper {

    public final Camera camera;
    public final int facing;
    public final int orientation;
    public Camera.Parameters features;

    public V1Camera(Camera camera, int facing, int orientation) {
        this.camera = camera;
        this.facing = facing;
        this.orientation = orientation;
    }
}
