/*
 * Runs the camera open, preview-callback stop and close tasks directly on the test thread against
 * Robolectric's shadow camera. Each controller callback, frame and error is recorded as a string
 * in events. controller() builds a CameraController with a V1 device and fresh parameters and
 * installs the static error callback, so it must be called before any task runs. The tests compare
 * the whole event list, which also fixes the order of the callbacks.
 */
package camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.List;

import cameradevice.CameraDevice;
import cameradevice.CameraWrapper;
import cameraerror.CameraInitConfig;
import cameraparams.CameraParams;
import camerapreview.PreviewConfig;
import camerav1.CameraV1Device;
import cameraview.CameraView;

/** The face screen's camera tasks on Robolectric's shadow camera. */
@RunWith(RobolectricTestRunner.class)
public class CameraTasksTest {

    /**
     * Filled in call order by the callbacks below; JUnit makes a new test instance, and so a new
     * list, for each test.
     */
    private final List<String> events = new ArrayList<>();

    private CameraController controller() {
        CameraController controller = new CameraController(RuntimeEnvironment.getApplication(), null, null, 0, null, null, null, null);
        controller.device = new CameraV1Device();
        controller.cameraParams = new CameraParams();
        controller.displayRotation = RuntimeEnvironment.getApplication();
        // Each frame is logged with the width of the size passed along with it.
        controller.previewCallbacks.add((data, size, format) -> events.add("frame " + size.width));
        controller.callback = new CameraCallbackAdapter() {
            @Override
            public void onCameraOpened(CameraDevice device, CameraWrapper wrapper, CameraParams params) {
                events.add("opened");
            }

            @Override
            public void onPreviewStarted(CameraDevice camera) {
                events.add("started");
            }

            @Override
            public void onPreviewStopping(CameraDevice camera) {
                events.add("stopping");
            }

            @Override
            public void onCameraClosed() {
                events.add("closed");
            }
        };
        // Static, so each controller() call replaces the previous test's callback.
        CameraInitConfig.errorCallback = e -> events.add("error " + e.errorType);
        return controller;
    }

    @Test
    public void opensPreviewsDeliversFramesAndCloses() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, info);
        CameraController controller = controller();
        new OpenCameraTask(controller).run();
        Camera camera = controller.camera.camera;
        assertTrue(controller.cameraOpened && controller.previewCallbackAttached);
        assertTrue(shadowOf(camera).isPreviewing());
        // A one-byte buffer is enough, because the recorded entry uses only the size passed with
        // the frame.
        shadowOf(camera).invokePreviewCallback(new byte[1]);
        new StopPreviewCallbackTask(controller).run();
        new StopCameraTask(controller).run();
        assertTrue(shadowOf(camera).isReleased());
        assertNull(((CameraV1Device) controller.device).camera);
        // The expected frame width is the camera's own preview size.
        int width = camera.getParameters().getPreviewSize().width;
        assertEquals(List.of("opened", "started", "frame " + width, "stopping", "closed"), events);
    }

    @Test
    public void aCameraThatCannotOpenIsReportedAndNotStarted() {
        CameraController controller = controller();
        new OpenCameraTask(controller).run();
        // With no camera registered, opening reports error type 1 twice, and neither opened nor
        // started is recorded.
        assertEquals(List.of("error 1", "error 1"), events);
        assertTrue(!controller.cameraOpened);
    }
}
