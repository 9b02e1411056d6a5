package camerav1;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

import camerapreview.PreviewCallback;

/**
 * Hands each preview frame to the processor's callbacks, then gives the buffer back to the
 * camera for the next frame.
 */
public class V1PreviewCallback implements Camera.PreviewCallback {

    public final V1PreviewProcessor processor;

    public V1PreviewCallback(V1PreviewProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        List<PreviewCallback> callbacks;
        synchronized (processor.callbacks) {
            callbacks = new ArrayList<>(processor.callbacks);
        }
        for (PreviewCallback callback : callbacks) {
            callback.onPreviewFrame(data, processor.previewSize, processor.previewFormat);
        }
        camera.addCallbackBuffer(data);
    }
}
