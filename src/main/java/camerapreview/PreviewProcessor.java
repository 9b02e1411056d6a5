package camerapreview;

/**
 * Hands the camera's preview frames to the registered callbacks (camerav1.V1PreviewProcessor).
 */
public interface PreviewProcessor {
}
