package cameraview;

import camerasize.CropMode;

/**
 * The view the preview is shown in.
 */
public interface CameraView {

    void setScaleType(CropMode scaleType);
}
