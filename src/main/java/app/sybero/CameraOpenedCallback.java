/*
 * Handles camera lifecycle events for the fragment. On preview start it reports success through
 * the fragment's shared result state. On camera open it copies the preview size, camera id, facing
 * and sensor orientation onto the fragment, configures the shared OrientationHelper and derives
 * the request rotation from its tag. It then posts PreviewAspectRatioUpdater, which reads the
 * preview size stored here, so those fields must be set before the post.
 */
package app.sybero;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import camera.CameraCallbackAdapter;
import cameradevice.CameraDevice;
import cameradevice.CameraWrapper;
import cameraparams.CameraParams;
import camerav1.CameraV1Device;
import camerav1.V1Camera;
import cameraconfig.CameraController;
import exif.OrientationHelper;
import logging.Logger;
import previewsize.PreviewSizeResult;
import recorder.MediaManager;
import request.RequestParams;
import threading.MainThread;

public class CameraOpenedCallback extends CameraCallbackAdapter {

    public CameraOpenedCallback(SybeRoFragment fragment) {
        this.fragment = fragment;
    }

    public final SybeRoFragment fragment;

    @Override
    public void onPreviewStarted(CameraDevice cameraHandler) {
        // The fragment's own ResultState object is mutated in place rather than replaced, so
        // anything holding it sees the success values.
        SybeRoFragment.ResultState resultState = fragment.resultState;
        resultState.errorCode = 0;
        resultState.errorMessage = "success";
        fragment.handleCameraError(resultState);
    }

    @Override
    public void onCameraOpened(CameraDevice cameraHandler, CameraWrapper cameraParams, CameraParams params) {
        PreviewSizeResult previewSize = new PreviewSizeResult(((CameraV1Device) cameraHandler).getPreviewConfig().previewSize);
        Logger.info(SybeRoFragment.TAG, "cameraOpened ," + "previewSize=" + previewSize.getSize().toString());
        // Width and height are stored swapped: previewHeight takes the camera size's width and
        // previewWidth its height, e.g. a 640x480 preview gives previewHeight 640 and previewWidth
        // 480; frame code later uses previewHeight as the row length of the raw frame.
        fragment.previewHeight = previewSize.getSize().width;
        fragment.previewWidth = previewSize.getSize().height;
        fragment.faceChecker.previewHeight = fragment.previewHeight;
        CameraController cameraManager = new CameraController(((V1Camera) cameraParams).camera, fragment.weCamera.cameraId);
        fragment.cameraId = cameraManager.cameraId;
        Camera.Parameters parameters = cameraManager.camera.getParameters();
        Logger.info(SybeRoFragment.TAG, "onResume," + "getMaxNumMeteringAreas=" + parameters.getMaxNumMeteringAreas());
        Camera.CameraInfo ci = new Camera.CameraInfo();
        Camera.getCameraInfo(fragment.cameraId, ci);
        fragment.cameraFacing = ci.facing;
        fragment.sensorOrientation = ci.orientation;
        Logger.info(SybeRoFragment.TAG, "cameraInfo.orientation =" + ci.orientation);
        Camera camera = cameraManager.camera;
        int i = fragment.sensorOrientation;
        int j = 0;
        if (Build.MODEL.equals("M5")) {
            Display display = ((WindowManager)fragment.getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            switch (display.getRotation()) {
                case Surface.ROTATION_0:
                    j = 0;
                    break;
                case Surface.ROTATION_90:
                    j = 90;
                    break;
                case Surface.ROTATION_180:
                    j = 180;
                    break;
                case Surface.ROTATION_270:
                    j = 270;
                    break;
            }
            // On this one model, facing is forced to 1 whatever CameraInfo reported, and that
            // value feeds the OrientationHelper flip below.
            fragment.cameraFacing = 1;
            // Combines sensor orientation and display rotation and negates the sum modulo 360,
            // e.g. sensor 90 with rotation 0 gives 90 and then (360 - 90) % 360 = 270, while
            // sensor 270 with rotation 90 gives 0.
            int k = i + j;
            k %= 360;
            k = (360 - k) % 360;
            camera.setDisplayOrientation(k);
        }
        OrientationHelper mOrientationHelper = OrientationHelper.Holder.INSTANCE;
        mOrientationHelper.mode = 1;
        mOrientationHelper.flip = fragment.cameraFacing;
        mOrientationHelper.rotation = fragment.sensorOrientation;

        int tag = mOrientationHelper.getOrientation();
        Logger.info(SybeRoFragment.TAG, "cameraOpened ," + "tag=" + tag);
        fragment.previewThread.rotationTag = tag;
        // Tag 7 maps to rotation 90; every other tag, including unexpected ones, maps to 270.
        // RequestParams.rotation is static, so the value is shared by all its users.
        if (tag == 7) {
            Logger.info(SybeRoFragment.TAG, "ROTATE 90");
            RequestParams.rotation = String.valueOf(90);
        } else {
            Logger.info(SybeRoFragment.TAG, "ROTATE 270");
            RequestParams.rotation = String.valueOf(270);
        }
        Logger.warn(SybeRoFragment.TAG, "SybeRoFragmentNew  setPreviewSize" + Thread.currentThread().getName());
        MainThread.handler.post(new PreviewAspectRatioUpdater(fragment));
        // mediaReady is left unchanged when the helper is not initialized.
        if (mOrientationHelper.initialized)
            fragment.mediaReady = (MediaManager.instance.ready);
    }
}
