/*
 * Requests NV21 preview frames, the luma-then-interleaved-chroma layout that
 * FramePreviewCallback's manual rotation indexes into.
 */
package app.sybero;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import cameraconfig.CameraController;
import cameraconfig.CameraParamsConfigurator;

public class PreviewFormatSetter implements CameraParamsConfigurator {


    public PreviewFormatSetter(SybeRoFragment fragment) {
    }

    @Override
    public void apply(Camera.Parameters param, CameraController manager) {
        param.setPreviewFormat(ImageFormat.NV21);
    }
}
