/*
 * Passes each camera event on to every registered CameraCallback with its arguments unchanged. The
 * camera.CameraController sets it as its callback and adds the listener it is given to listeners.
 * Each handler walks a copy of the list, so a listener that adds or removes listeners during an
 * event does not break the loop; the change counts from the next event. Listeners hear events in
 * the order they were added, and an exception thrown by one keeps the rest from hearing that
 * event.
 */
package camera;

import java.util.ArrayList;
import java.util.List;

import cameradevice.CameraDevice;
import cameradevice.CameraWrapper;
import cameraparams.CameraParams;
import camerapreview.PreviewConfig;
import cameraview.CameraView;

/**
 * The listeners of one camera: the camera tasks tell it (as the controller's callback) and it
 * tells each listener registered.
 */
public class CameraListenerRegistry implements CameraCallback {
    /**
     * A plain ArrayList with no locking; a listener added twice hears each event twice.
     */
    public final List<CameraCallback> listeners = new ArrayList<>();

    @Override
    public void onCameraOpened(CameraDevice device, CameraWrapper cameraWrapper, CameraParams cameraParams) {
        // The copy is taken when the event starts.
        for (CameraCallback listener : new ArrayList<>(listeners)) {
            listener.onCameraOpened(device, cameraWrapper, cameraParams);
        }
    }

    @Override
    public void onPreviewViewReady(CameraView cameraView, CameraParams cameraParams, PreviewConfig previewConfig,
                                   CameraWrapper cameraWrapper) {
        for (CameraCallback listener : new ArrayList<>(listeners)) {
            listener.onPreviewViewReady(cameraView, cameraParams, previewConfig, cameraWrapper);
        }
    }

    @Override
    public void onPreviewStarted(CameraDevice camera) {
        for (CameraCallback listener : new ArrayList<>(listeners)) {
            listener.onPreviewStarted(camera);
        }
    }

    @Override
    public void onPreviewStopping(CameraDevice camera) {
        for (CameraCallback listener : new ArrayList<>(listeners)) {
            listener.onPreviewStopping(camera);
        }
    }

    @Override
    public void onCameraClosed() {
        for (CameraCallback listener : new ArrayList<>(listeners)) {
            listener.onCameraClosed();
        }
    }

    @Override
    public void onCameraConfigured(PreviewConfig previewConfig, CameraWrapper cameraWrapper, CameraParams cameraParams) {
        for (CameraCallback listener : new ArrayList<>(listeners)) {
            listener.onCameraConfigured(previewConfig, cameraWrapper, cameraParams);
        }
    }
}
