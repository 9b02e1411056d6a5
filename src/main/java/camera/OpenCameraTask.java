/*
 * Runs the whole camera start sequence for a CameraController on the calling thread: it opens the
 * V1 device for the controller's camera id, applies the configured parameters and display
 * orientation, registers any queued preview callbacks with one frame buffer, binds the preview
 * surface, then starts preview. The controller's callback hears of each stage in a fixed order:
 * onCameraOpened, then onPreviewViewReady, then onPreviewStarted. The fields it sets on the
 * controller and device, such as camera, cameraOpened, previewCallbackAttached and
 * previewOperator, are what StopCameraTask and StopPreviewCallbackTask later read to undo this
 * work.
 */
package camera;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceView;

import androidx.fragment.app.b0_2;

import com.webank.mbank.wecamera.view.WeCameraView;

import cameradevice.CameraDevice;
import cameraerror.CameraError;
import cameraerror.ErrorDispatcher;
import cameralog.CameraLog;
import cameraop.PreviewOperator;
import cameraparams.CameraParams;
import cameraparams.OrientationSelector;
import camerapreview.PreviewCallback;
import camerapreview.PreviewProcessor;
import display.DisplayRotation;
import camerasize.PreviewSize;
import camerav1.CameraErrorCallback;
import camerav1.CameraV1Device;
import camerav1.V1Camera;
import camerav1.V1PreviewCallback;
import camerav1.V1PreviewProcessor;
import cameraview.CameraView;
import cameraview.PreviewLayoutTask;

import java.io.IOException;
import java.util.Objects;

/**
 * 打开相机
 */
public class OpenCameraTask implements Runnable {

    /**
     * Shared state holder: the task reads its device, id, params and views and writes back the
     * opened camera and flags, and it expects device to be a CameraV1Device.
     */
    public final CameraController controller;

    public OpenCameraTask(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        //open camera
        CameraLog.debug("WeCamera", "execute start camera task.");
        CameraDevice openingDevice = controller.device;
        int cameraId = controller.cameraId;
        // Any other device type fails this cast, and requireNonNull stops a null device before
        // open is tried.
        CameraV1Device openingV1Device = (CameraV1Device) openingDevice;
        Objects.requireNonNull(openingV1Device);
        // A failure while opening, loading features or setting the error callback is reported but
        // not rethrown; the null check below decides whether to go on, so a failure after the
        // camera was obtained still lets the sequence continue.
        try {
            openingV1Device.connector.open(cameraId);
            openingV1Device.camera = openingV1Device.connector.getCamera();
            openingV1Device.camera.features = openingV1Device.loadFeatures();
            openingV1Device.camera.camera.setErrorCallback(new CameraErrorCallback(openingV1Device));
        } catch (Exception e) {
            ErrorDispatcher.report(CameraError.setupError(1, "open camera exception", e));
        }
        V1Camera cameraWrapper = openingV1Device.camera;

        // If open failed outright, a second setup error is reported and the task returns before
        // any callback fires.
        if (cameraWrapper == null) {
            ErrorDispatcher.report(CameraError.setupError(1, "get camera failed.", null));
            return;
        }

        controller.camera = cameraWrapper;
        controller.cameraOpened = true;

        // configure applies the controller's params and returns the CameraParams that is later
        // handed to onCameraOpened and onPreviewViewReady.
        CameraParams cameraParams = ((CameraV1Device) controller.device)
                .configure(controller.cameraParams);

        //set orientation
        CameraDevice orientedDevice = controller.device;
        OrientationSelector orientationSelector = controller.cameraParams.orientationSelector;
        int screenOrientation = DisplayRotation.getRotation(controller.displayRotation);
        CameraV1Device orientedV1Device = (CameraV1Device) orientedDevice;
        orientedV1Device.screenOrientation = screenOrientation;
        V1Camera orientedCamera = orientedV1Device.camera;
        // With no selector, or a selector result below zero, the orientation falls back to
        // computeRotation from the camera's facing, its sensor orientation and the screen
        // rotation.
        if (orientedCamera != null) {
            int displayOrientation = -1;
            if (orientationSelector != null) {
                displayOrientation = orientationSelector.select(orientedCamera, screenOrientation);
            }
            if (displayOrientation < 0) {
                V1Camera current = orientedV1Device.camera;
                displayOrientation = DisplayRotation.computeRotation(current.facing, screenOrientation,
                        current.orientation);
            }
            CameraLog.debug("CameraV1Device",
                    b0_2.a("camera set display orientation:screenOrientation=", screenOrientation, ",camera orientation=")
                    .append(orientedV1Device.camera.orientation).append(",\ncalc display orientation result:")
                    .append(displayOrientation).toString());
            orientedV1Device.camera.camera.setDisplayOrientation(displayOrientation);
        }

        // Fired after orientation is set and before the preview processor exists, so a listener
        // here sees an opened camera that is not yet previewing.
        controller.callback.onCameraOpened(controller.device, cameraWrapper,
                cameraParams);

        if (controller.previewView != null) {
            controller.previewView.setScaleType(controller.scaleType);
        }

        //init preview processor.
        CameraV1Device processorDevice = (CameraV1Device) controller.device;
        Objects.requireNonNull(processorDevice);
        controller.previewProcessor = new V1PreviewProcessor(processorDevice, processorDevice.camera.camera);
        // Callbacks are registered only if some were queued on the controller; null entries and
        // ones already present are skipped, and each check and add is done under the callbacks
        // lock.
        if (controller.previewCallbacks.size() > 0) {
            for (int i = 0; i < controller.previewCallbacks.size(); i++) {
                PreviewProcessor processor = controller.previewProcessor;
                PreviewCallback previewCallback = controller.previewCallbacks.get(i);
                V1PreviewProcessor v1Processor = (V1PreviewProcessor) processor;
                synchronized (v1Processor.callbacks) {
                    CameraLog.debug("V1PreviewProcessor", "register preview callback:" + previewCallback);
                    if (previewCallback != null && !v1Processor.callbacks.contains(previewCallback)) {
                        v1Processor.callbacks.add(previewCallback);
                    }
                }
            }

            V1PreviewProcessor startProcessor = (V1PreviewProcessor) controller.previewProcessor;
            Objects.requireNonNull(startProcessor);
            CameraLog.info("V1PreviewProcessor", "add callback buffer");
            Camera bufferCamera = startProcessor.camera;
            PreviewSize previewSize = startProcessor.previewSize;
            int previewFormat = startProcessor.previewFormat;
            int bufferSize;
            if (previewFormat == ImageFormat.YV12) {
                // YV12 rows are aligned to 16 bytes, chroma planes to 16 bytes of half the stride
                int width = previewSize.width;
                int height = previewSize.height;
                int stride = (int) Math.ceil(width / 16.0) * 16;
                // For 640x480: stride = 640, chroma stride = ceil(320/16)*16 = 320, chroma bytes =
                // 320*480/2*2 = 153600, plus luma 640*480 = 307200, giving 460800.
                bufferSize = (int) Math.ceil(stride / 2 / 16.0) * 16 * height / 2 * 2 + stride * height;
            } else {
                // Other formats use the platform bits per pixel; NV21 at 12 bits and 640x480 gives
                // 12*307200/8 = 460800 bytes.
                int pixels = previewSize.width * previewSize.height;
                bufferSize = ImageFormat.getBitsPerPixel(previewFormat) * pixels / 8;
            }
            CameraLog.debug("V1PreviewProcessor",
                    com.alibaba.fastjson.a_2.a("camera preview format:", previewFormat, ",calc buffer size:", bufferSize));
            // Only one buffer is queued here; frames then go through V1PreviewCallback, and the
            // flag set below lets StopPreviewCallbackTask detach it later.
            bufferCamera.addCallbackBuffer(new byte[bufferSize]);
            CameraLog.info("V1PreviewProcessor", "start preview callback.");
            startProcessor.camera.setPreviewCallbackWithBuffer(new V1PreviewCallback(startProcessor));
            controller.previewCallbackAttached = true;

        }

        //attach preview view
        CameraView previewView = controller.previewView;
        // Labelled block, so a successful setPreviewDisplay can break out and skip the error
        // report at its end; with no preview view the whole block is skipped.
        attach:
        {
            if (previewView != null) {
                CameraDevice displayDevice = controller.device;
                WeCameraView cameraView = (WeCameraView) previewView;
                // When d is null, the code first calls await on b; an interruption is only printed
                // and the code carries on.
                if (cameraView.d == null) {
                    try {
                        CameraLog.debug("CameraSurfaceView", "attachCameraView:wait for surface create");
                        cameraView.b.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                CameraV1Device displayV1Device = (CameraV1Device) displayDevice;
                cameraView.f = displayV1Device.getPreviewConfig();
                cameraView.post(new PreviewLayoutTask(cameraView));
                SurfaceView surfaceView = cameraView.c;
                // With no SurfaceView the preview display is set to null, and the instanceof test
                // below then fails, so a "displayView is null" API error is reported as well.
                if (surfaceView == null) {
                    try {
                        displayV1Device.camera.camera.setPreviewDisplay(null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                CameraError displayError;
                if (surfaceView instanceof SurfaceView) {
                    try {
                        CameraLog.debug("CameraV1Device", "set display view :" + surfaceView);
                        displayV1Device.camera.camera.setPreviewDisplay(surfaceView.getHolder());
                        break attach;
                    } catch (Exception e) {
                        displayError = CameraError.setupError(3, "set preview display failed", e);
                    }
                } else {
                    displayError = new CameraError(0, "displayView is null", null, "type_api");
                }
                ErrorDispatcher.report(displayError);
            }
        }

        // Fires even when binding the surface failed, because the errors above are only reported
        // and do not stop the task.
        controller.callback.onPreviewViewReady(controller.previewView,
            cameraParams, ((CameraV1Device) controller.device).getPreviewConfig(),
                controller.camera);

        //start preview
        CameraV1Device previewDevice = (CameraV1Device) controller.device;
        Camera hardwareCamera = previewDevice.camera.camera;
        // The operator is stored on the device before preview starts so StopCameraTask can stop
        // preview through it; without it, that task reports a status error instead.
        PreviewOperator operator = new PreviewOperator(hardwareCamera);
        previewDevice.previewOperator = operator;
        if (hardwareCamera != null) {
            CameraLog.debug("V1PreviewOperator", "startPreview");
            try {
                operator.camera.startPreview();
            } catch (Throwable e) {
                ErrorDispatcher.report(CameraError.previewError(3, "start preview failed", e));
            }
        }
        // Called whether or not startPreview succeeded or the hardware camera was null; failures
        // reach listeners only through ErrorDispatcher.
        controller.callback.onPreviewStarted(controller.device);

    }
}
