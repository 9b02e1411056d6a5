package camerav1;

import android.hardware.Camera;

import cameradevice.CameraDevice;
import cameraop.PreviewOperator;
import cameraparams.CameraParams;
import camerapreview.PreviewConfig;
import camerasize.PreviewSize;
import display.DisplayRotation;

/**
 * The camera device on android.hardware.Camera: its connector, the opened camera, the screen
 * orientation it was set for and the operator of a started preview.
 */
public class CameraV1Device implements CameraDevice {

    public final V1Connector connector = new V1Connector();
    public V1Camera camera;
    public int screenOrientation;
    public PreviewOperator previewOperator;

    public Camera.Parameters loadFeatures() {
        return camera.camera.getParameters();
    }

    public CameraParams configure(CameraParams params) {
        camera.features = loadFeatures();
        return params;
    }

    public PreviewConfig getPreviewConfig() {
        Camera.Parameters parameters = camera.camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        return new PreviewConfig(new PreviewSize(size.width, size.height), parameters.getPreviewFormat(),
                DisplayRotation.computeRotation(camera.facing, screenOrientation, camera.orientation));
    }
}
