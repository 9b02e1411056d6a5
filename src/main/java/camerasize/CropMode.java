package camerasize;

/**
 * How the preview fills its view.
 */
public enum CropMode {
    CROP_CENTER
}
