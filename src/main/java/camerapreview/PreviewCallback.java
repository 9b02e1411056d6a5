package camerapreview;

import camerasize.PreviewSize;

/**
 * Gets each preview frame with its size and image format.
 */
public interface PreviewCallback {

    void onPreviewFrame(byte[] data, PreviewSize size, int format);
}
