package cameradevice;

/**
 * A camera device the camera tasks drive (camerav1.CameraV1Device).
 */
public interface CameraDevice {
}
