package cameradevice;

/**
 * An opened hardware camera (camerav1.V1Camera).
 */
public interface CameraWrapper {
}
