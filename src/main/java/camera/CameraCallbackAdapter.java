/*
 * Gives empty bodies for every CameraCallback method except onCameraOpened, so a subclass must
 * implement that one and may override only the other events it needs.
 */
package camera;

import cameradevice.CameraDevice;
import cameradevice.CameraWrapper;
import cameraparams.CameraParams;
import camerapreview.PreviewConfig;
import cameraview.CameraView;

/**
 * Adapter of camera call back.
 */
public abstract class CameraCallbackAdapter implements CameraCallback {

    /**
     * Each override here ignores its arguments and returns at once, so the matching events have no
     * effect unless a subclass overrides them.
     */
    @Override
    public void onPreviewViewReady(CameraView cameraView, CameraParams cameraParams,
        PreviewConfig previewConfig, CameraWrapper cameraWrapper) {
        //do nothing
    }

    @Override
    public void onPreviewStarted(CameraDevice camera) {
        //do nothing

    }

    @Override
    public void onPreviewStopping(CameraDevice camera) {
        //do nothing

    }

    @Override
    public void onCameraClosed() {
        //do nothing

    }

    @Override
    public void onCameraConfigured(PreviewConfig previewConfig,
        CameraWrapper cameraWrapper, CameraParams cameraParams) {
        //do nothing
    }
}
