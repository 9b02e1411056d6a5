package camerapreview;

import camerasize.PreviewSize;

/**
 * The preview as the camera runs it: its size, image format and display orientation.
 */
public class PreviewConfig {

    public final PreviewSize previewSize;
    public final int previewFormat;
    public final int displayOrientation;

    public PreviewConfig(PreviewSize previewSize, int previewFormat, int displayOrientation) {
        this.previewSize = previewSize;
        this.previewFormat = previewFormat;
        this.displayOrientation = displayOrientation;
    }
}
