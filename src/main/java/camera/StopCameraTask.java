/*
 * Tears down what OpenCameraTask set up, in order: it tells the callback that preview is stopping,
 * stops preview through the device's PreviewOperator, marks the controller closed, releases the
 * hardware camera and clears the references to it, reports onCameraClosed, then releases the
 * controller's cleanup object.
 */
package camera;


import cameracleanup.CameraCleanup;
import cameraerror.CameraError;
import cameraerror.ErrorDispatcher;
import cameralog.CameraLog;
import cameraop.PreviewOperator;
import camerav1.CameraV1Device;
import camerav1.V1Connector;

/**
 * 停止相机
 */
public class StopCameraTask implements Runnable {

    public final CameraController controller;

    public StopCameraTask(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        //stop preview
        CameraLog.debug("WeCamera", "execute stop camera task.");
        controller.callback.onPreviewStopping(controller.device);
        CameraV1Device stopDevice = (CameraV1Device) controller.device;
        PreviewOperator operator = stopDevice.previewOperator;
        // A missing operator means preview was never started; that is reported as status error 81,
        // but closing still goes ahead.
        if (operator != null) {
            if (operator.camera != null) {
                try {
                    CameraLog.debug("V1PreviewOperator", "stopPreview");
                    operator.camera.stopPreview();
                } catch (Throwable e) {
                    ErrorDispatcher.report(CameraError.previewError(8, "stop preview failed", e));
                }
            }
            // Cleared even if stopPreview threw, so a second run reports the status error instead
            // of calling stopPreview again.
            stopDevice.previewOperator = null;
        } else {
            ErrorDispatcher.report(new CameraError(81, "you must start preview first", null, "type_status"));
        }
        controller.cameraOpened = false;

        //close camera
        CameraV1Device closeDevice = (CameraV1Device) controller.device;
        V1Connector connector = closeDevice.connector;
        // Release runs only while the connector still holds a camera, and both connector fields
        // are nulled afterwards, so a repeated run skips it.
        if (connector.camera != null) {
            CameraLog.debug("V1Connector",
                    android.support.v4.media.b_2.a("close camera:").append(connector.camera).toString());
            connector.camera.release();
            connector.openedCamera = null;
            connector.camera = null;
        }
        closeDevice.camera = null;
        controller.callback.onCameraClosed();
        CameraCleanup cleanup = controller.cleanup;
        // The field is nulled after release, so the cleanup runs at most once per stored object.
        if (cleanup != null) {
            cleanup.release();
            controller.cleanup = null;
        }
    }
}
