/*
 * Holds a device's preview callbacks and the camera's preview size and format, both read once when
 * the processor is built. V1PreviewCallback copies this list and passes these fixed values with
 * each frame.
 */
package camerav1;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

import camerapreview.PreviewCallback;
import camerapreview.PreviewProcessor;
import camerasize.PreviewSize;

/**
 * Keeps the preview callbacks of a camera and the size and format its frames come in.
 */
public class V1PreviewProcessor implements PreviewProcessor {

    public final CameraV1Device device;
    public final Camera camera;
    /**
     * Guarded by synchronizing on the list itself, as V1PreviewCallback does when it copies the
     * list.
     */
    public final List<PreviewCallback> callbacks = new ArrayList<>();
    public final PreviewSize previewSize;
    public final int previewFormat;

    public V1PreviewProcessor(CameraV1Device device, Camera camera) {
        this.device = device;
        this.camera = camera;
        // Read only here, so the size and format are those in effect when the processor is
        // constructed.
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        previewSize = new PreviewSize(size.width, size.height);
        previewFormat = parameters.getPreviewFormat();
    }
}
