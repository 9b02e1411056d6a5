package camera;

import cameradevice.CameraDevice;
import cameradevice.CameraWrapper;
import cameraparams.CameraParams;
import camerapreview.PreviewConfig;
import cameraview.CameraView;

/**
 * Camera callback.
 */
public interface CameraCallback {

    /**
     * camera has opened. this is before camera preview started.
     * @param device wecamera device
     * @param cameraWrapper hardware camera wrapper.
     * @param cameraParams params related to this camera.
     */
    void onCameraOpened(CameraDevice device, CameraWrapper cameraWrapper, CameraParams cameraParams);

    /**
     * preview view is bind ready and will start camera preview.
     * @param cameraView wecamera preview view.
     * @param cameraParams camera params calculate from configuration.
     * @param previewConfig preview configuration.
     * @param cameraWrapper hardware camera wrapper.
     */
    void onPreviewViewReady(CameraView cameraView, CameraParams cameraParams, PreviewConfig previewConfig,
                            CameraWrapper cameraWrapper);

    /**
     * camera preview is started.
     * @param camera wecamera device
     */
    void onPreviewStarted(CameraDevice camera);

    /**
     * camera preview is about to stop.
     * @param camera wecamera device
     */
    void onPreviewStopping(CameraDevice camera);

    /**
     * camera has closed.
     */
    void onCameraClosed();

    /**
     * camera config done.
     * @param previewConfig preview configuration.
     * @param cameraWrapper hardware camera wrapper.
     * @param cameraParams params related to this camera.
     */
    void onCameraConfigured(PreviewConfig previewConfig, CameraWrapper cameraWrapper,
                            CameraParams cameraParams);
}
