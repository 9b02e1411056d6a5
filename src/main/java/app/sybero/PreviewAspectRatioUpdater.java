/*
 * Applies the preview size stored by CameraOpenedCallback to the preview layout as the ratio
 * previewHeight / previewWidth, e.g. a 640x480 camera size gives 640 / 480 ≈ 1.33; the layout's e
 * field receives previewWidth.
 */
package app.sybero;

import com.webank.facelight.ui.component.PreviewFrameLayout;

import logging.Logger;

public class PreviewAspectRatioUpdater implements Runnable {//设置预览页尺寸宽高比
    public final SybeRoFragment fragment;
    public PreviewAspectRatioUpdater(SybeRoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PreviewFrameLayout layout = fragment.previewLayout;
        int width = fragment.previewHeight;
        int height = fragment.previewWidth;
        layout.e = height;
        double ratio = (double) width / height;
        Logger.info("PreviewFrameLayout", "setPreviewSize ratio=" + ratio);
        layout.setAspectRatio(ratio);
    }
}
