package cameraconfig;

import java.util.List;

import camera.CameraOption;

/**
 * How the face camera is to be set up: the option for each setting, the zoom and the setters.
 */
public class CameraParams {
    public CameraOption previewSizeOption;
    public CameraOption pictureSizeOption;
    public CameraOption previewFormatOption;
    public CameraOption focusModeOption;
    public CameraOption flashModeOption;
    public CameraOption pictureOption;
    public CameraOption cameraIdOption;
    public float zoomRatio;
    public List<CameraObserver> observers;
}
