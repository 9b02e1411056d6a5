package camera;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cameracleanup.CameraCleanup;
import cameradevice.CameraDevice;
import cameraparams.CameraParams;
import camerapreview.PreviewCallback;
import camerapreview.PreviewProcessor;
import camerasize.CropMode;
import camerav1.V1Camera;
import cameraview.CameraView;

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
}
