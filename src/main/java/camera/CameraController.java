package camera;

import android.content.Context;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cameracleanup.CameraCleanup;
import cameraconfig.CameraObserverGroup;
import cameraformat.PreviewFormat;
import cameradevice.CameraDevice;
import cameraparams.CameraParams;
import camerapreview.PreviewCallback;
import camerapreview.PreviewProcessor;
import camerasize.CropMode;
import camerav1.CameraV1Device;
import camerav1.V1Camera;
import cameraview.CameraView;
import framepreview.FrameCallback;
import framepreview.PreviewFrame;
import previewoption.PreviewOption;

/**
 * One camera as the camera tasks (OpenCameraTask, StopCameraTask, StopPreviewCallbackTask) drive
 * it on the single camera thread: its device and id, what it is opened with, its state and
 * listeners.
 */
public class CameraController {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public CameraDevice device;
    public int cameraId;
    public CameraParams cameraParams;
    public Context displayRotation;
    public CameraCallback callback;
    public CameraView previewView;
    public CropMode scaleType;
    public final List<PreviewCallback> previewCallbacks = new ArrayList<>();
    public CameraCleanup cleanup;
    public V1Camera camera;
    public boolean cameraOpened;
    public boolean previewCallbackAttached;
    public PreviewProcessor previewProcessor;

    // the face fragment's camera: its set-up, its listeners (told through callback) and its
    // frame callback (framepreview.FrameCallback)
    public final CameraListenerRegistry listenerRegistry = new CameraListenerRegistry();
    public PreviewFormat previewFormat;
    public cameraconfig.CameraParams config;
    public Object frameCallback;
    public CameraObserverGroup pendingUpdate;

    /**
     * facing 2 opens the front camera, any other value the back one (camera 0 when none has that
     * facing); listener, when given, is registered at once.
     */
    public CameraController(Context context, PreviewFormat previewFormat, CameraView previewView, int facing,
                            cameraconfig.CameraParams config, CropMode scaleType, CameraCallback listener,
                            Object frameCallback) {
        this.displayRotation = context;
        this.previewFormat = previewFormat;
        this.previewView = previewView;
        this.config = config;
        this.scaleType = scaleType;
        this.frameCallback = frameCallback;
        this.device = new CameraV1Device();
        this.cameraParams = new CameraParams();
        int wanted = facing == 2 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                this.cameraId = i;
                break;
            }
        }
        this.callback = listenerRegistry;
        // the frame callback hears each preview frame
        if (frameCallback instanceof FrameCallback) {
            previewCallbacks.add((data, size, format) -> ((FrameCallback) frameCallback)
                    .onFrame(new PreviewFrame(data, new PreviewOption(size.width, size.height))));
        }
        if (listener != null) {
            listenerRegistry.listeners.add(listener);
        }
    }

    /** Keeps the change asked for the running camera. */
    public void applyObservers(CameraObserverGroup update) {
        this.pendingUpdate = update;
    }
}
