/*
 * Detaches the buffered preview callback that OpenCameraTask installed, but only when the camera
 * is open, a callback was attached and a processor exists; in every other case it does nothing.
 */
package camera;

import cameralog.CameraLog;
import camerav1.V1PreviewProcessor;

/**
 * 停止回调
 */
public class StopPreviewCallbackTask implements Runnable {

    public final CameraController controller;

    public StopPreviewCallbackTask(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        //stop preview callback task.
        CameraLog.debug("WeCamera", "execute stop preview callback task.");
        if (controller.cameraOpened
                && controller.previewCallbackAttached
                && controller.previewProcessor != null) {
            // The flag is cleared first, so a repeated run does nothing.
            controller.previewCallbackAttached = false;
            V1PreviewProcessor processor = (V1PreviewProcessor) controller.previewProcessor;
            CameraLog.info("V1PreviewProcessor", "stop preview callback.");
            processor.camera.setPreviewCallbackWithBuffer(null);
        }
    }
}
