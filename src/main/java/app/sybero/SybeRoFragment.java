/*
 * Runs a face liveness check screen backed by a native liveness library and a camera controller.
 * onCreate copies the detector, align and PE model files into the app files directory, initialises
 * the checker, starts a preview handler thread and probes for a light sensor. initViews lays out
 * the preview and then builds the face checker and the camera controller; onStart and onStop queue
 * camera open and stop tasks on CameraController.executor. The detector listener either fails to
 * the result page or sets isDetectDone, and once isPreviewDone is also set the state moves to
 * UPLOAD, after which startFaceUpload posts a request chosen by verifyType. Every failure or
 * cancel path ends in either the result fragment or a VerifyResult passed to faceVerifyFlow,
 * followed by finishing the activity.
 */
package app.sybero;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbenex.susong.sz.R;
import com.tencent.youtuface.Timeval;
import com.tencent.youtuface.YoutuFaceReflect;
import com.tencent.youtufacelive.YTPreviewMask;
import com.tencent.youtulivecheck.YoutuLiveCheck;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.facelight.ui.component.DynamicWave;
import com.webank.facelight.ui.component.HeadBorderView;
import com.webank.facelight.ui.component.PreviewFrameLayout;
import com.webank.mbank.wecamera.WeCameraBuilder;
import com.webank.mbank.wecamera.view.WeCameraView;

import app.faceverify.CountdownTimer;
import app.faceverify.FaceChecker;
import app.faceverify.FaceVerifySdk;
import app.faceverify.ScreenWakeLock;
import app.http.Http;
import app.http.HttpRequest;

import camera.CameraCallbackAdapter;
import camera.CameraController;
import camera.CameraListenerRegistry;
import camera.OpenCameraTask;
import camera.StopCameraTask;
import camera.StopPreviewCallbackTask;
import cameraconfig.CameraObserver;
import cameraconfig.CameraObserverGroup;
import camera.CameraOption;
import cameraconfig.CameraParams;
import cameraerror.CameraInitConfig;
import cameraformat.PreviewFormat;
import cameralog.CameraLog;
import cameraselect.ExposureProcessor;
import cameraselect.FocusProcessor;
import cameraselect.SizeProcessor;
import camerasize.CropMode;
import camerasize.PictureOption;
import preview.PreviewOption;
import common.ArgChecker;
import support.PathUtils;
import compat.ColorHolder;
import drawable.DrawableUtil;
import errorinfo.CrashStrategy;
import verify.VerifyResult;
import faceupload.FaceUploadResult;
import faceupload.IdCardRequest;
import faceupload.ImageCompareRequest;
import faceupload.LiveUploadRequest;
import faceupload.RequestParams;
import faceupload.VideoCompareRequest;
import support.FileUtils;
import app.faceverify.report.MultiTypeHolder;
import logging.Logger;
import recorder.MediaManager;
import settings.SdkSettings;
import threading.MainThread;
import util.FileCopier;
import util.LogBridge;
import util.YtUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Keeps nearly all screen state in public fields, because the helper runnables, listeners and
 * callbacks built here receive the fragment itself and read or write these fields directly.
 */
public class SybeRoFragment extends BaseFaceFragment implements com.webank.facelight.ui.a_2.e_2, FaceView {
    /**
     * Shared log tag, also used by the static nested classes, which have no fragment instance.
     */
    public static final String TAG = SybeRoFragment.class.getSimpleName();
    public static int counter = 0;
    public static long lastTimestamp = 0;
    /**
     * Added to weCamera.listenerRegistry in initCamera and removed again in onStop; the contains
     * checks around both calls keep it from being registered twice.
     */
    public CameraCallbackAdapter cameraListener;
    public boolean isUploading;
    /**
     * Set by the default branch of handleCameraError; once true, open or preview errors -1 and -2
     * are only logged and no longer end the flow.
     */
    public boolean isCameraRestarted = false;
    public boolean isActive;
    public com.webank.facelight.ui.component.b_2 homeKeyWatcher;
    /**
     * Remembers the last light classification, so a visibility change is posted only when lux
     * crosses the limit, not on every sensor event.
     */
    public boolean isDark;
    public CameraLog.CameraCallback cameraCallback = new CameraLog.CameraCallback() {
    };
    public YTPreviewMask previewMask;
    public WeCameraView cameraView;
    public PreviewFrameLayout previewLayout;
    public ImageView backImageView;
    public TextView liveTipTextView;
    public View commandView;
    public LinearLayout bottomTipLayout;
    public View lightView;
    public ImageView lightIconView;
    public SoundPool soundPool;
    public int soundStreamId;
    public String faceCode = null;
    public String faceMsg = null;
    public String faceShowMsg = null;
    /**
     * String flag copied into the result bundle; each camera failure branch sets it to "0".
     */
    public String isRetry = "1";
    public String similarity;
    public String liveRate;
    public String sign = null;
    /**
     * isReadyForUpload needs both flags; the detector listener sets isDetectDone, and UPLOAD is
     * requested only when isPreviewDone is already true at that point.
     */
    public boolean isPreviewDone, isDetectDone;
    public String pendingMessage;
    /**
     * detectState holds the last value passed to updateDetectState; pendingState starts at -1.
     */
    public int pendingState = -1, detectState;
    /**
     * Collects codes, messages and scores for the result fragment; it is filled only on the
     * isCancelled path of failToResultPage.
     */
    public Bundle resultBundle = new Bundle();
    public CameraController weCamera;
    public SensorManager sensorManager;
    public Sensor lightSensor;
    public FaceVerifySdk verifyConfig;
    public FaceChecker faceChecker;
    public com.webank.facelight.ui.a_2 stateMachine;
    public int frameIndex = 0;
    /**
     * yuvToBitmap uses these as the NV21 frame size, so they must match the frame buffers it is
     * given.
     */
    public int previewHeight, previewWidth;
    public int cameraId, cameraFacing, sensorOrientation;
    public boolean mediaReady;
    public TextView luxTextView, pyrTextView, percentTextView;
    public int pendingCount, tempCount;
    public CountdownTimer faceTask, lightTask;
    /**
     * Whole-number string of the latest clamped lux; startFaceUpload replaces null, empty or "0"
     * with "300".
     */
    public String lightLux;
    /**
     * Last camera error, written by reportCameraError and read by handleCameraError.
     */
    public ResultState resultState = new ResultState();
    public boolean isTryAgain;
    public com.tencent.youtufacelive.a_2 previewThread;
    /**
     * Built once on the preview thread's looper; startPreviewThread checks it for null so a second
     * call does not start another thread.
     */
    public Handler previewHandler;
    /**
     * Built with 2 * 60 * 1000 = 120000 ms; it is acquired in onResume and released in onPause, so
     * it is held only while the screen is resumed.
     */
    public ScreenWakeLock timeoutTimer = new ScreenWakeLock(2 * 60 * 1000);
    /**
     * Registered in onResume and unregistered in onPause, both only when verifyConfig.isSdkReady
     * is true.
     */
    public SensorEventListener lightListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event == null) {
                Logger.e(TAG, "light event is null");
                return;
            }
            if (event.sensor == null) {
                Logger.e(TAG, "light event.sensor is null");
                return;
            }
            if (event.sensor.getType() != Sensor.TYPE_LIGHT) {
                return;
            }
            Logger.i(TAG, "获取光线强度");
            // For a TYPE_LIGHT sensor, values[0] is the ambient light level in lux.
            float lux = event.values[0];
            Logger.i(TAG, "lux=" + lux);
            // Clamps before the string is stored, so 150000.0 is stored as "100000", and the int
            // cast truncates, so 250.7 becomes "250".
            float maxLux = 100000.0f;
            if (lux > maxLux) {
                lux = maxLux;
            }
            lightLux = String.valueOf((int) lux);
            // isSdkReady is set in onCreate from whether a light sensor exists; without one, no
            // comparison is made and the tip state stays as it is.
            if (verifyConfig.isSdkReady) {
                Logger.i(TAG, "有光线传感器，需要比较光线");
                // sensorCountLimit is parsed again on each event, and only a lux strictly above it
                // counts as bright. With a limit of "30", a lux of 30.0 is dark and 30.5 is
                // bright. A limit that is not a float makes parseFloat throw here.
                if (Float.compare(lux, Float.parseFloat(verifyConfig.sensorCountLimit)) > 0) {
                    if (isDark) {
                        Logger.i(TAG, "光线由暗变亮了");
                        // Sensor callbacks do not run view code directly, so the change is posted
                        // to the main handler; 8 is the value of View.GONE and 0 of View.VISIBLE.
                        MainThread.handler.post(new SetVisibilityRunnable(SybeRoFragment.this, 8));
                        isDark = false;
                    }
                } else {
                    Logger.w(TAG, "太暗或不均匀");
                    if (!isDark) {
                        MainThread.handler.post(new SetVisibilityRunnable(SybeRoFragment.this, 0));
                        isDark = true;
                    }
                }
            } else {
                Logger.i(TAG, "没有光线传感器，不比较光线");
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    @Override
    public void initViews() {
        Logger.i(TAG, "setFragmentView");
        // The layout must be inflated before any findView call below, because those calls look
        // views up in it.
        inflateAndAddView(R.layout.wbcf_fragment_face_live);

        titleBar.setVisibility(View.GONE);

        findClickableView(R.id.wbcf_back_rl);
        previewLayout = (PreviewFrameLayout) findView(R.id.wbcf_live_preview_layout);
        previewMask = (YTPreviewMask) findView(R.id.wbcf_live_preview_mask);
        luxTextView = (TextView) findView(R.id.luxTv);
        pyrTextView = (TextView) findView(R.id.pyrTv);
        percentTextView = (TextView) findView(R.id.percentTv);
        int borderColor = getActivity().getResources().getColor(R.color.wbcf_white);
        previewLayout.c.e.setColor(borderColor);
        // 1440 / 1080 gives an aspect ratio of about 1.333.
        previewLayout.setAspectRatio(1440.0d / 1080);
        // place the command area slightly above the head border top
        commandView = (View) findView(R.id.wbcf_command_height);
        RelativeLayout.LayoutParams commandParams = (RelativeLayout.LayoutParams) commandView.getLayoutParams();
        int commandLeft = commandView.getLeft();
        int commandTop = HeadBorderView.b(getActivity()).top;
        Logger.i(TAG, "origin top=" + commandTop);
        int originalHeight = commandTop;
        // A head border top of 500 px gives a distance of (int)(500 * 0.11) = 55, so the command
        // view's top margin becomes 445.
        float percent = 0.11f;
        int distance = (int) ((float) originalHeight * percent);
        commandTop = originalHeight - distance;
        Logger.i(TAG, "distance=" + distance + "; final top=" + commandTop);
        int commandRight = commandView.getRight();
        int commandBottom = commandView.getBottom();
        // The view's current left, right and bottom are reused as margins, so only the top margin
        // takes the computed value.
        commandParams.setMargins(commandLeft, commandTop, commandRight, commandBottom);
        commandView.setLayoutParams(commandParams);

        liveTipTextView = (TextView) findView(R.id.wbcf_live_tip_tv);
        // the light tip starts at the head border bottom
        lightView = (View) findView(R.id.wbcf_light_height);
        RelativeLayout.LayoutParams lightParams = (RelativeLayout.LayoutParams) lightView.getLayoutParams();
        int lightLeft = lightView.getLeft();
        int lightTop = HeadBorderView.b(getActivity()).bottom;
        Logger.i(TAG, "light top=" + lightTop);
        int lightRight = lightView.getRight();
        int lightBottom = lightView.getBottom();
        // Only the top margin is derived, and it is the head border rectangle's bottom edge.
        lightParams.setMargins(lightLeft, lightTop, lightRight, lightBottom);
        lightView.setLayoutParams(lightParams);

        bottomTipLayout = (LinearLayout) findView(R.id.wbcf_bottom_tip);
        backImageView = (ImageView) findView(R.id.wbcf_live_back);
        lightIconView = (ImageView) findView(R.id.wbcf_light_icon);

        // "white" recolours the border paint and tints the back and light icons, and "custom"
        // recolours only the border paint; any other value keeps the layout's own colours.
        if (verifyConfig.userName.equals("white")) {
            HeadBorderView borderView = previewLayout.c;
            int widthColor = getColorSafe(R.color.wbcf_white);
            borderView.d.setShader(null);
            borderView.d.setColor(widthColor);
            Context activity = getActivity();
            Object lock = ColorHolder.lock;
            // mutate gives this drawable its own state, so the tint does not spread to other users
            // of the same resource.
            Drawable drawable = DrawableUtil.wrap(activity.getDrawable(R.mipmap.wbcf_back)).mutate();
            drawable.setTint(getColorSafe(R.color.wbcf_black_text));
            backImageView.setImageDrawable(drawable);
            Drawable lightDrawable = DrawableUtil.wrap(getActivity().getDrawable(R.mipmap.wbcf_light_icon)).mutate();
            lightDrawable.setTint(getColorSafe(R.color.wbcf_light_tint_color));
            lightIconView.setImageDrawable(lightDrawable);
        } else if (verifyConfig.userName.equals("custom")) {
            HeadBorderView borderView = previewLayout.c;
            int widthColor = getColorSafe(R.color.wbcf_custom_verify_bg);
            borderView.d.setShader(null);
            borderView.d.setColor(widthColor);
        }

        // prepare the video output path
        MediaManager mediaManager = MediaManager.instance;
        Context appContext = getActivity().getApplicationContext();
        Environment.getExternalStorageDirectory().getAbsolutePath();
        // The directory is the app's internal files dir plus mediaManager.dirName, not the
        // external storage path read on the line above.
        String basePath = appContext.getApplicationContext().getFilesDir().getAbsolutePath() + mediaManager.dirName;
        Logger.e("WeMediaManager", "init basePath=" + basePath);
        File baseDir = new File(basePath);
        // mkdir creates only the last path segment; if it fails, videoPath is left as it was,
        // otherwise it becomes a name such as LIGHT_VID_<current millis>.h264.
        if (!baseDir.exists() && !baseDir.mkdir()) {
            Logger.e("WeMediaManager", "init mkdir error");
        } else {
            mediaManager.videoPath = basePath + File.separator + "LIGHT_VID_" + System.currentTimeMillis() + ".h264";
            Logger.w("WeMediaManager", "init mVideoPath=" + mediaManager.videoPath);
        }
        // cameraView must be set before initCamera, which hands it to the builder only when it is
        // non-null.
        cameraView = previewLayout.b;

        // Clears any previous camera error before a new session starts.
        resultState.errorCode = 0;
        resultState.errorMessage = null;

        // The checker gets the fragment and stateMachine after construction, and detection is
        // initialised before initCamera builds the camera.
        NoFaceDetectedListener callback = new NoFaceDetectedListener(this);
        faceChecker = new FaceChecker(getActivity().getApplicationContext(), callback);
        faceChecker.verifyStatus = stateMachine;
        faceChecker.fragment = this;
        faceChecker.detector.DoDetectionInit();

        initCamera();
    }

    @Override
    public void onClick(View v) {
        // The back area marks the flow FINISHED before reporting, so startFaceUpload and onStart,
        // which compare against FINISHED, do no more work; a cancel with code 41000 goes to
        // faceVerifyFlow only when one is set, and the activity is then finished.
        switch (v.getId()) {
            case R.id.wbcf_back_rl:
                stateMachine.a(com.webank.facelight.ui.a_2.d_2.FINISHED);
                verifyConfig.isDebug = true;
                if (verifyConfig.faceVerifyFlow != null) {
                    VerifyResult det = new VerifyResult();
                    det.success = false;
                    String orderNo = verifyConfig.inputData.agreementNo;
                    CrashStrategy r = new CrashStrategy(5);
                    r.domain = "WBFaceErrorDomainNativeProcess";
                    r.code = "41000";
                    r.message = "用户取消";
                    r.detail = "左上角返回键：用户验证中取消";
                    det.error = r;
                    verifyConfig.faceVerifyFlow.onFaceVerifyResult(det);
                }
                if (getActivity() != null)
                    getActivity().finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        // With no arguments isTryAgain stays false.
        if (getArguments() != null) {
            isTryAgain = getArguments().getBoolean("isTryAgain");
            Logger.i(TAG, "isTryAgain =" + isTryAgain);
        }

        verifyConfig = FaceVerifySdk.getInstance();
        // HomeKeyListener is static, so it gets the config, activity and stateMachine passed in
        // rather than reading them from the fragment.
        stateMachine = new com.webank.facelight.ui.a_2(this);
        homeKeyWatcher = new com.webank.facelight.ui.component.b_2(getActivity().getApplicationContext());
        homeKeyWatcher.c = new HomeKeyListener(verifyConfig, getActivity(), stateMachine);
        homeKeyWatcher.d = homeKeyWatcher.new a_2();

        // verifyConfig.errorMessage is read as the model directory; when it is non-null the files
        // are copied from that directory, otherwise from the app assets.
        String ytModelLoc = verifyConfig.errorMessage;
        SdkSettings.Holder.INSTANCE.enabled = true;
        // Sets the activity's screen brightness to 255.
        YtUtils.setBrightness(getActivity(), 255);
        boolean initSuccess;
        if (null != ytModelLoc) {
            Logger.i(TAG, "YTModelLoc=" + ytModelLoc);
            Context ctx = getActivity().getApplicationContext();
            // Both branches copy the same six detector files, two align files and PE.dat flat into
            // the files dir, dropping the detector/ and align/ subfolders, and then pass that dir
            // to Init with a trailing slash.
            String[] detectorModels = {"net_1_bin.rpnproto", "net_1.rpnmodel", "net_2_bin.rpnproto", "net_2.rpnmodel", "net_3_bin.rpnproto", "net_3.rpnmodel"};
            for (String model : detectorModels) {
                FileCopier.copyFile(ytModelLoc + "/detector/" + model, PathUtils.join(ctx.getFilesDir().getAbsolutePath(), "/", model));
            }
            String[] alignModels = {"align580.rpdm", "align580_bin.rpdc"};
            for (String model : alignModels) {
                FileCopier.copyFile(ytModelLoc + "/align/" + model, PathUtils.join(ctx.getFilesDir().getAbsolutePath(), "/", model));
            }
            FileCopier.copyFile(ytModelLoc + "/PE.dat",
                    FileUtils.join(ctx.getFilesDir().getAbsolutePath(), "/PE.dat"));
            initSuccess = YoutuLiveCheck.Init(ctx.getFilesDir().getAbsolutePath() + "/");
        } else {
            // Same files as the branch above, but read through the AssetManager from the detector/
            // and align/ asset folders.
            Logger.i(TAG, "use assets YTModelLoc");
            Context ctx = getActivity().getApplicationContext();

            String[] detectorModels = {"net_1_bin.rpnproto", "net_1.rpnmodel", "net_2_bin.rpnproto", "net_2.rpnmodel", "net_3_bin.rpnproto", "net_3.rpnmodel"};
            for (String model : detectorModels) {
                String path = PathUtils.join(ctx.getFilesDir().getAbsolutePath(), "/", model);
                FileCopier.copyAssetToFile(ctx.getAssets(), "detector/" + model, path);
            }

            String[] alignModels = {"align580.rpdm", "align580_bin.rpdc"};
            for (String model : alignModels) {
                String path = PathUtils.join(ctx.getFilesDir().getAbsolutePath(), "/", model);
                FileCopier.copyAssetToFile(ctx.getAssets(), "align/" + model, path);
            }
            FileCopier.copyAssetToFile(ctx.getAssets(), "PE.dat",
                    FileUtils.join(ctx.getFilesDir().getAbsolutePath(), "/PE.dat"));
            initSuccess = YoutuLiveCheck.Init(ctx.getFilesDir().getAbsolutePath() + "/");
        }
        // The preview thread and the light sensor are set up only after Init succeeds; a device
        // without a light sensor gets isSdkReady false, which turns off the lux comparison and the
        // listener register and unregister calls.
        if (initSuccess) {
            startPreviewThread();
            sensorManager = (SensorManager) getActivity().getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
            lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            if (lightSensor == null) {
                Logger.e(TAG, "this phone does not have light sensor!");
                verifyConfig.isSdkReady = false;
            } else {
                Logger.i(TAG, "this phone has light sensor!");
                verifyConfig.isSdkReady = true;
            }
        } else {
            // A failed Init ends the screen at once with code 41008, and the activity is finished
            // before any camera work starts.
            stateMachine.a(com.webank.facelight.ui.a_2.d_2.FINISHED);
            verifyConfig.isDebug = true;
            if (verifyConfig.faceVerifyFlow != null) {
                VerifyResult det = new VerifyResult();
                det.success = false;
                String orderNo = verifyConfig.inputData.agreementNo;
                CrashStrategy r = new CrashStrategy(5);
                r.domain = "WBFaceErrorDomainNativeProcess";
                r.code = "41008";
                r.message = "初始化模型失败，请重试";
                r.detail = "初始化模型失败";
                det.error = r;
                verifyConfig.faceVerifyFlow.onFaceVerifyResult(det);
            }
            if (getActivity() != null)
                getActivity().finish();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.w(TAG, "onDestroy");
        // Both runnables are posted rather than run, so they execute on the main thread after
        // onDestroy returns; releaseSound is guarded, so calling it here after onStop does
        // nothing.
        MainThread.handler.post(new HideViewRunnable(this));
        MainThread.handler.post(new QuitThreadRunnable(this));
        releaseSound();
    }

    @Override
    public void onPause() {
        Logger.i(TAG, "onPause");
        super.onPause();
        releaseSound();

        // Unregisters only when a receiver was built, matching the register call in onResume.
        if (homeKeyWatcher != null && homeKeyWatcher.d != null) {
            homeKeyWatcher.a.unregisterReceiver(homeKeyWatcher.d);
        }

        timeoutTimer.release2();
        // Uses the same flag as onResume, so the listener is unregistered only when it was
        // registered.
        if (verifyConfig.isSdkReady) {
            Logger.i(TAG, "unregister light listener");
            sensorManager.unregisterListener(this.lightListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.i(TAG, "onResume");

        // 后退键监听
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new BackKeyListener(this));

        if (homeKeyWatcher != null && homeKeyWatcher.d != null) {
            homeKeyWatcher.a.registerReceiver(homeKeyWatcher.d, homeKeyWatcher.b, null, null);
        }

        timeoutTimer.acquire2(getActivity().getApplicationContext());
        if (verifyConfig.isSdkReady) {
            Logger.i(TAG, "register light listener");
            sensorManager.registerListener(this.lightListener, lightSensor, SensorManager.SENSOR_DELAY_UI);
        }

        // A flow that already FINISHED, for example after a failed model Init, is not put back
        // into PREVIEW on resume.
        if (stateMachine.a != null && stateMachine.a.equals(com.webank.facelight.ui.a_2.d_2.FINISHED)) {
            Logger.e(TAG, "already finished!");
        } else {
            stateMachine.a(com.webank.facelight.ui.a_2.d_2.PREVIEW);
        }
    }

    @Override
    public void onStart() {
        Logger.i(TAG, "onStart");
        super.onStart();
        // Returns early once finished so the camera is not reopened for a flow that is already
        // over.
        if (stateMachine.a != null && stateMachine.a.equals(com.webank.facelight.ui.a_2.d_2.FINISHED)) {
            Logger.e(TAG, "already finished!");
            return;
        }
        if (weCamera != null) {
            // The controller is built in initCamera but only opened here, on
            // CameraController.executor, off the main thread.
            CameraController.executor.submit(new OpenCameraTask(weCamera));
        }
    }

    @Override
    public void onStop() {
        Logger.w(TAG, "onStop");
        super.onStop();
        if (weCamera != null) {
            // Stopping the camera and its preview callback are queued on the executor in that
            // order, and the listener is removed in between, so no later open callback reaches
            // this fragment.
            CameraController.executor.submit(new StopCameraTask(weCamera));
            CameraListenerRegistry registry = weCamera.listenerRegistry;
            if (cameraListener != null && registry.listeners.contains(cameraListener)) {
                registry.listeners.remove(cameraListener);
            }
            CameraController.executor.submit(new StopPreviewCallbackTask(weCamera));
        }
        // The flow is marked FINISHED and the face checker is stopped and detached, so frames
        // still in flight find no fragment to report to.
        stateMachine.a(com.webank.facelight.ui.a_2.d_2.FINISHED);
        faceChecker.stopped = true;
        faceChecker.fragment = null;

        //停止提示语CountdownTimer
        if (null != faceTask) {
            faceTask.cancel();
            // The timers are nulled after cancel so their null checks skip them on a later stop.
            faceTask = null;
        }
        // 停止环境光检测的CountdownTimer
        if (null != lightTask) {
            lightTask.cancel();
            lightTask = null;
        }
        releaseSound();

    }

    private void initCamera() {
        Logger.i(TAG, "initCamera");
        // The frame callback goes into the builder, while the error handler is stored in the
        // static CameraInitConfig.errorCallback, so it serves every camera, not just this one.
        FramePreviewCallback previewChecker = new FramePreviewCallback(this);
        Logger.i(TAG, "初始化相机错误回调");
        CameraErrorHandler errorHandler = new CameraErrorHandler(this);

        Logger.i(TAG, "初始化相机配置");

        WeCameraBuilder weCameraBuilder = new WeCameraBuilder(getActivity().getApplicationContext());
        weCameraBuilder.d = 2;
        if (cameraView != null) {
            weCameraBuilder.e = cameraView;
        }

        weCameraBuilder.b = new PreviewFormat(2);
        if (cameraCallback != null) {
            // CameraLog.callback is static as well, and it is replaced only when this fragment's
            // callback is non-null.
            CameraLog.callback = cameraCallback;
        }
        CameraInitConfig.errorCallback = errorHandler;
        weCameraBuilder.c = CropMode.CROP_CENTER;

        // Preview-size choices are FocusProcessor then ArgChecker(2), wrapped in one
        // MultiTypeHolder, and the picture option below is built the same way from
        // ExposureProcessor and SizeProcessor.
        CameraOption<PreviewOption>[] sizeOptions = new CameraOption[2];
        sizeOptions[0] = new FocusProcessor();
        sizeOptions[1] = new ArgChecker(2);
        MultiTypeHolder previewSizeOption = new MultiTypeHolder(sizeOptions);
        weCameraBuilder.i = previewSizeOption;
        CameraOption<PictureOption>[] rateOptions = new CameraOption[2];
        rateOptions[0] = new ExposureProcessor();
        rateOptions[1] = new SizeProcessor();
        MultiTypeHolder pictureRatioOption = new MultiTypeHolder(rateOptions);
        weCameraBuilder.l = pictureRatioOption;

        CameraOption<String>[] atyOpts = new CameraOption[2];
        atyOpts[0] = new com.webank.facelight.ui.c.a_2(getActivity());
        // Three focus mode constants in the order continuous video, auto, fixed, wrapped together
        // as the second entry of atyOpts.
        CameraOption<String>[] focusModes = new CameraOption[3];
        focusModes[0] = new MultiTypeHolder(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        focusModes[1] = new MultiTypeHolder(Camera.Parameters.FOCUS_MODE_AUTO);
        focusModes[2] = new MultiTypeHolder(Camera.Parameters.FOCUS_MODE_FIXED);
        MultiTypeHolder orientationOption = new MultiTypeHolder(focusModes);
        atyOpts[1] = orientationOption;
        MultiTypeHolder activityOption = new MultiTypeHolder(atyOpts);
        weCameraBuilder.h = activityOption;

        weCameraBuilder.f = previewChecker;

        // Both observers go into the builder's observer list, which becomes cameraParams.observers
        // below; the contains checks keep the list free of duplicates.
        PreviewFormatSetter previewFormatSetter = new PreviewFormatSetter(this);
        if (!weCameraBuilder.m.contains(previewFormatSetter)) {
            weCameraBuilder.m.add(previewFormatSetter);
        }
        FocusAreaSetter focusSetter = new FocusAreaSetter(this);
        if (!weCameraBuilder.m.contains(focusSetter)) {
            weCameraBuilder.m.add(focusSetter);
        }

        CameraLog.info("WeCamera", "wecamera version:v1.0.22");
        // Only builder fields that are non-null override the CameraParams defaults; j, k and g are
        // not set in this method, so those entries keep their defaults.
        CameraParams cameraParams = new CameraParams();
        if (null != weCameraBuilder.i) {
            cameraParams.previewSizeOption = weCameraBuilder.i;
        }
        if (null != weCameraBuilder.j) {
            cameraParams.pictureSizeOption = weCameraBuilder.j;
        }
        if (null != weCameraBuilder.k) {
            cameraParams.previewFormatOption = weCameraBuilder.k;
        }
        if (null != weCameraBuilder.g) {
            cameraParams.focusModeOption = weCameraBuilder.g;
        }
        if (null != weCameraBuilder.h) {
            cameraParams.flashModeOption = weCameraBuilder.h;
        }
        if (null != weCameraBuilder.l) {
            cameraParams.pictureOption = weCameraBuilder.l;
        }

        // A zoom ratio of 0 and a null camera id option are set directly rather than taken from
        // the builder.
        cameraParams.zoomRatio = 0.0F;
        cameraParams.observers = weCameraBuilder.m;
        cameraParams.cameraIdOption = null;

        // Builds the controller but does not open the camera; that waits for the OpenCameraTask
        // submitted in onStart.
        weCamera = new CameraController(weCameraBuilder.a, weCameraBuilder.b, weCameraBuilder.e, weCameraBuilder.d, cameraParams,
                weCameraBuilder.c, null, weCameraBuilder.f);

        Logger.i(TAG, "初始化并注册相机适配器");
        // The contains check below keeps this listener from being added twice to the same
        // registry.
        cameraListener = new CameraOpenedCallback(this);
        Logger.i(TAG, " mWeCamera.registerCameraListener");
        CameraListenerRegistry registry = weCamera.listenerRegistry;
        if (cameraListener != null && !registry.listeners.contains(cameraListener)) {
            registry.listeners.add(cameraListener);
        }
    }


    /**
     * Compresses the whole NV21 frame to JPEG at quality 90 and decodes it back into a Bitmap. The
     * data must hold width * height * 3 / 2 bytes, so 640x480 needs 460800. BitmapFactory returns
     * null when it cannot decode the bytes.
     */
    public final Bitmap yuvToBitmap(byte[] data) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.reset();
        Rect rect = new Rect(0, 0, previewWidth, previewHeight);

        YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, previewWidth, previewHeight, null);
        // 将当前帧转换为图片,并压缩
        yuvImage.compressToJpeg(rect, 90, stream);
        Bitmap bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());
        try {
            // A failure while closing is only printed, so the decoded bitmap is still returned.
            stream.reset();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    // convert rect to preview size
    public RectF scaleRectToPreview(Rect rect) {
        // The float cast keeps the division fractional; a layout width of 1080 and previewLayout.e
        // of 720 give 1.5, so the rect (100,100,200,200) maps to (150,150,300,300), scaled about
        // the origin.
        float scaleRatio = (float) previewLayout.getWidth() / previewLayout.e;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(scaleRatio, scaleRatio, 0, 0);
        RectF displayRect = new RectF(rect);
        scaleMatrix.mapRect(displayRect);
        return displayRect;
    }

    public final void reportCameraError(int errorCode, String errorMsg) {
        // Stores the error in the shared resultState first, because handleCameraError reads it
        // from there.
        resultState.errorCode = errorCode;
        resultState.errorMessage = errorMsg;

        Logger.e(TAG, errorMsg);
        handleCameraError(resultState);
    }

    public void showBlurBackground(final Bitmap bitmap) {
        // Posted to the main handler so it can be called from a non-UI thread.
        MainThread.handler.post(new Runnable() {
            @Override
            public void run() {
                previewLayout.setBlurImageView(bitmap);
                PreviewFrameLayout layout = previewLayout;
                layout.h.setVisibility(View.VISIBLE);
                layout.h.setBackgroundColor(-1726803180);
            }
        });
    }

    public void handleCameraError(ResultState result) {

        // Detached fragments are skipped, because getStringSafe and failToResultPage need an
        // activity.
        if (getActivity() == null) {
            return;
        }

        // Maps camera error codes to results: -1 and -2 give 41003 unless the camera was
        // restarted; -60 gives 41003; -21, -20 and -10 give 41004 only when isNetworkReady; -50
        // gives 41006. Any other code just sets isCameraRestarted, so an unknown code -5 followed
        // by -1 only logs the restart error.
        switch (result.errorCode) {
            case -2:
            case -1:
                if (!isCameraRestarted) {
                    faceCode = "41003";
                    faceMsg = "open/preview failed," + result.errorMessage;
                    faceShowMsg = getStringSafe(R.string.wbcf_open_camera_permission);
                    isRetry = "0";
                    Logger.e(TAG, faceShowMsg + ": " + result.errorMessage);
                    failCameraAndExit("WBFaceErrorDomainNativeProcess");
                } else {
                    Logger.d(TAG, "restart camera error");
                }
                break;
            case -60:
                faceCode = "41003";
                faceMsg = "reconnect camera failed," + result.errorMessage;
                faceShowMsg = getStringSafe(R.string.wbcf_reconncet_camera_failed);
                isRetry = "0";
                Logger.e(TAG, faceShowMsg + ": " + result.errorMessage);
                failCameraAndExit("WBFaceErrorDomainNativeProcess");
                break;
            case -21:
                if (!verifyConfig.isNetworkReady) {
                    break;
                }
                faceCode = "41004";
                faceMsg = "RECORD_START_FAILED," + result.errorMessage;
                faceShowMsg = getStringSafe(R.string.wbcf_video_record_failed);
                isRetry = "0";
                Logger.e(TAG, faceShowMsg + ": " + result.errorMessage);
                failCameraAndExit("WBFaceErrorDomainNativeProcess");
                break;
            case -20:
            case -10:
                if (!verifyConfig.isNetworkReady) {
                    break;
                }
                faceCode = "41004";
                faceMsg = "FILE_IO_FAILED/MEDIA_RECORD_FAILED," + result.errorMessage;
                faceShowMsg = getStringSafe(R.string.wbcf_video_record_failed);
                isRetry = "0";
                Logger.e(TAG, faceShowMsg + ": " + result.errorMessage);
                failCameraAndExit("WBFaceErrorDomainNativeProcess");
                break;
            case -50:
                faceCode = "41006";
                faceMsg = "RECORD_FILE_TOO_BIG," + result.errorMessage;
                faceShowMsg = "视频大小不满足要求";
                isRetry = "0";
                Logger.e(TAG, faceShowMsg + ": " + result.errorMessage);
                failCameraAndExit("WBFaceErrorDomainNativeProcess");
                break;
            default:
                isCameraRestarted = true;
                break;
        }
    }

    public final void failCameraAndExit(final String domain) {
        // FINISHED is set at once on the calling thread, while the result-page work, which touches
        // the activity, is posted to the main handler.
        stateMachine.a(com.webank.facelight.ui.a_2.d_2.FINISHED);
        Logger.i(TAG, "camera fail, need trans thread");
        MainThread.handler.post(new Runnable() {
            @Override
            public void run() {
                failToResultPage(SybeRoFragment.this, domain);
            }
        });
    }

    public final void startFaceUpload(final boolean isVideoMissing) {
        // There is no null check here, unlike onResume and onStart, so stateMachine.a must already
        // be non-null when this is called.
        if (stateMachine.a.equals(com.webank.facelight.ui.a_2.d_2.FINISHED)) {
            Logger.i(TAG, "On finish Step,No more works!");
            return;
        }
        Logger.i(TAG, "startFaceUplaod!");
        // The video path is read from verifyConfig.phoneNumber and the image path from
        // verifyConfig.orderNo.
        String videoFilePath = verifyConfig.phoneNumber;
        final String imgFilePath = verifyConfig.orderNo;
        Logger.i("livili", "startFaceUplaod! upload pic path:" + imgFilePath);
        final String lowThreshold = verifyConfig.lowThreshold;
        // A missing or zero light reading is replaced by "300", so later code never sees an empty
        // value.
        if (TextUtils.isEmpty(lightLux) || lightLux.equals("0")) {
            Logger.d(TAG, "lightDiffLux is null/zero! set default value!");
            lightLux = "300";
        }

        // "sourceImage" and "idCard" both post to api/lightdiff/facecompare, "none" switches to
        // api/lightdifflive/upload, and any other verifyType sends nothing; isSimpleMode swaps in
        // a VideoCompareRequest for the first two.
        String type = verifyConfig.verifyType;
        String url = "api/lightdiff/facecompare";
        boolean isSimple = verifyConfig.isSimpleMode;
        final String typeSource = "sourceImage";
        final String typeIdcard = "idCard";
        final String typeNone = "none";
        if (type.equals(typeSource)) {
            String idNumber = verifyConfig.extraData;

            // On success the result goes to ReflectUploadWaveCallback through previewLayout.i with
            // 1000. On failure the code is set to 51100 and the message is built as, for example,
            // "code=500msg=timeout", then the flow fails with the compare-network domain.
            HttpRequest.HttpCallback callback = new UploadHolder(SybeRoFragment.this) {
                @Override
                public void onSuccess(HttpRequest http, Object data) {
                    FaceUploadResult result = (FaceUploadResult) data;
                    Logger.i(TAG, "upload onSuccess！");
                    previewLayout.i.a(1000, new ReflectUploadWaveCallback(this, result));
                }

                @Override
                public void onFailure(HttpRequest http, int type, final int code, final String msg, IOException e) {
                    Logger.e(TAG, "upload onfailed！" + msg);
                    previewLayout.i.a(1000, new DynamicWave.b_2() {
                        @Override
                        public void a() {
                            SybeRoFragment.this.faceCode = "51100";
                            SybeRoFragment.this.faceMsg = "code=" + code + "msg=" + msg;
                            failToResultPage(SybeRoFragment.this, "WBFaceErrorDomainCompareNetwork");
                        }
                    });
                }

                @Override
                public void onFinish(HttpRequest http) {

                }

                @Override
                public void onStart() {

                }
            };
            RequestParams reqParams;
            if (isSimple) {
                reqParams = new VideoCompareRequest();
                VideoCompareRequest request = (VideoCompareRequest) reqParams;
                FaceVerifySdk.getInstance();
                if (isVideoMissing) {
                    Logger.e("livili", "null video");
                } else {
                    File videoFile = new File(videoFilePath);
                    Logger.e("livili", "has video");
                }
                File imgFile = new File(imgFilePath);
                // The order number from the request goes into the Tag_orderNo query parameter, the
                // request object is the body, and the reply is parsed as FaceUploadResult.
                Http.post(url + "?Tag_orderNo=" + request.orderNo).body(reqParams).enqueue(FaceUploadResult.class, callback);

            } else {
                reqParams = new ImageCompareRequest();
                ImageCompareRequest request = (ImageCompareRequest) reqParams;
                FaceVerifySdk.getInstance();
                if (isVideoMissing) {
                    Logger.e("livili", "null video");
                } else {
                    File videoFile = new File(videoFilePath);
                    Logger.e("livili", "has video");
                }

                File imgFile = new File(imgFilePath);
                Http.post(url + "?Tag_orderNo=" + request.orderNo).body(reqParams).enqueue(FaceUploadResult.class, callback);
            }

        } else if (type.equals(typeIdcard)) {
            // Same as the sourceImage callback, except that it is a RetryHolder and success uses
            // ReflectUploadRetryCallback.
            HttpRequest.HttpCallback callback = new RetryHolder(SybeRoFragment.this) {
                @Override
                public void onSuccess(HttpRequest http, Object data) {
                    FaceUploadResult result = (FaceUploadResult) data;
                    Logger.i(TAG, "upload onSuccess");
                    previewLayout.i.a(1000, new ReflectUploadRetryCallback(this, result));
                }

                @Override
                public void onFailure(HttpRequest http, int type, final int code, final String msg, IOException e) {
                    Logger.e(TAG, "upload onFailed！" + msg);
                    previewLayout.i.a(1000, new DynamicWave.b_2() {
                        @Override
                        public void a() {
                            SybeRoFragment.this.faceCode = "51100";
                            SybeRoFragment.this.faceMsg = "code=" + code + "msg=" + msg;
                            failToResultPage(SybeRoFragment.this, "WBFaceErrorDomainCompareNetwork");
                        }
                    });
                }

                @Override
                public void onFinish(HttpRequest http) {

                }

                @Override
                public void onStart() {

                }
            };

            RequestParams reqParams;
            if (isSimple) {
                reqParams = new VideoCompareRequest();
                VideoCompareRequest request = (VideoCompareRequest) reqParams;
                FaceVerifySdk.getInstance();
                if (isVideoMissing) {
                    Logger.e("livili", "null video");
                } else {
                    File videoFile = new File(videoFilePath);
                    Logger.e("livili", "has video");
                }
                File imgFile = new File(imgFilePath);
                Http.post(url + "?Tag_orderNo=" + request.orderNo).body(reqParams).enqueue(FaceUploadResult.class, callback);

            } else {
                // Without simple mode the idCard type sends an IdCardRequest, unlike sourceImage,
                // which sends an ImageCompareRequest.
                reqParams = new IdCardRequest();
                IdCardRequest request = (IdCardRequest) reqParams;
                FaceVerifySdk.getInstance();
                if (isVideoMissing) {
                    Logger.e("livili", "null video");
                } else {
                    File videoFile = new File(videoFilePath);
                    Logger.e("livili", "has video");
                }
                File imgFile = new File(imgFilePath);
                Http.post(url + "?Tag_orderNo=" + request.orderNo).body(reqParams).enqueue(FaceUploadResult.class, callback);

            }

        } else if (type.equals(typeNone)) {
            // The none type changes only the endpoint and always sends a LiveUploadRequest,
            // whatever isSimpleMode is.
            url = "api/lightdifflive/upload";
            HttpRequest.HttpCallback callback = new RetryHolder(SybeRoFragment.this) {
                @Override
                public void onSuccess(HttpRequest http, Object data) {
                    FaceUploadResult result = (FaceUploadResult) data;
                    Logger.i(TAG, "upload onSuccess");
                    previewLayout.i.a(1000, new ReflectUploadRetryCallback(this, result));
                }

                @Override
                public void onFailure(HttpRequest http, int type, final int code, final String msg, IOException e) {
                    Logger.e(TAG, "upload onFailed！" + msg);
                    previewLayout.i.a(1000, new DynamicWave.b_2() {
                        @Override
                        public void a() {
                            SybeRoFragment.this.faceCode = "51100";
                            SybeRoFragment.this.faceMsg = "code=" + code + "msg=" + msg;
                            failToResultPage(SybeRoFragment.this, "WBFaceErrorDomainCompareNetwork");
                        }
                    });
                }

                @Override
                public void onFinish(HttpRequest http) {

                }

                @Override
                public void onStart() {

                }
            };

            RequestParams reqParams;
            reqParams = new LiveUploadRequest();
            LiveUploadRequest request = (LiveUploadRequest) reqParams;
            FaceVerifySdk.getInstance();
            if (isVideoMissing) {
                Logger.e("livili", "null video");
            } else {
                File videoFile = new File(videoFilePath);
                Logger.e("livili", "has video");
            }
            File imgFile = new File(imgFilePath);
            Http.post(url + "?Tag_orderNo=" + request.orderNo).body(reqParams).enqueue(FaceUploadResult.class, callback);
        }

    }

    /**
     * Detection and preview must both report done; whichever finishes second sees true here.
     */
    public static boolean isReadyForUpload(SybeRoFragment fragment) {
        return fragment.isDetectDone && fragment.isPreviewDone;
    }

    public static void failToResultPage(SybeRoFragment fragment, final String domain) {
        // Returns without effect when the fragment is detached or its activity is already
        // finishing, so a repeated failure does not start a second result page.
        if (fragment.getActivity() == null) {
            Logger.i(TAG, "failToResultPage Activity is null");
            return;
        }
        if (fragment.getActivity().isFinishing()) {
            Logger.i(TAG, "failToResultPage Activity is finishing!");
            return;
        }
        Logger.i(TAG, "failToResultPage goToResultPage");
        fragment.stateMachine.a(com.webank.facelight.ui.a_2.d_2.FINISHED);
        // With isCancelled set, the result fragment is shown with the bundle; a native-process
        // failure is marked as a local error and also carries the text meant for the user.
        if (fragment.verifyConfig.isCancelled) {
            fragment.resultBundle.putBoolean("FACE_UPLOAD_VERIFY_SUCCESS", false);
            if (domain.equals("WBFaceErrorDomainNativeProcess")) {
                fragment.resultBundle.putBoolean("faceLocalError", true);
                fragment.resultBundle.putString("faceShowMsg", fragment.faceShowMsg);
            } else {
                fragment.resultBundle.putBoolean("faceLocalError", false);
            }

            fragment.resultBundle.putString("faceCode", fragment.faceCode);
            fragment.resultBundle.putString("faceMsg", fragment.faceMsg);
            fragment.resultBundle.putString("sign", fragment.sign);
            fragment.resultBundle.putString("liveRate", fragment.liveRate);
            fragment.resultBundle.putString("similiraty", fragment.similarity);
            fragment.resultBundle.putString("isRetry", fragment.isRetry);
            ((FaceVerifyActivity) fragment.getActivity()).a(FaceVerifyActivity.a_2.FaceResultFragment, fragment.resultBundle);
        } else {
            // Otherwise the result goes straight to faceVerifyFlow: a native-process failure uses
            // faceShowMsg as the message and any other domain uses faceMsg, while the detail is
            // faceMsg in both cases.
            fragment.verifyConfig.isDebug = true;
            if (null != fragment.verifyConfig.faceVerifyFlow) {
                VerifyResult det = new VerifyResult();
                det.success = false;
                String orderNo = fragment.verifyConfig.inputData.agreementNo;
                det.confidence = fragment.liveRate;
                det.similarity = fragment.similarity;
                CrashStrategy r = new CrashStrategy(5);
                r.domain = domain;
                r.code = fragment.faceCode;
                if (domain.equals("WBFaceErrorDomainNativeProcess")) {
                    r.message = fragment.faceShowMsg;
                } else {
                    r.message = fragment.faceMsg;
                }
                r.detail = fragment.faceMsg;
                det.error = r;
                fragment.verifyConfig.faceVerifyFlow.onFaceVerifyResult(det);
            }
            if (null != fragment.getActivity())
                fragment.getActivity().finish();
        }
    }

    public void setLiveTip(final int resId) {
        // Posted to the main handler, so it can be called from the detection or camera threads.
        MainThread.handler.post(new Runnable() {
            @Override
            public void run() {
                liveTipTextView.setText(resId);
            }
        });
    }

    public final int getColorSafe(int id) {
        // Returns 0 when the fragment is not attached, so callers then get a colour of 0 instead
        // of an exception.
        int color = 0;
        if (isAdded()) {
            color = this.getResources().getColor(id);
        } else {
            Logger.e(TAG, "the faceRecordFragment is not attached to Activity");
        }
        return color;
    }

    public void setLiveTipColor(final int colorId) {
        MainThread.handler.post(new Runnable() {
            @Override
            public void run() {
                liveTipTextView.setTextColor(colorId);
            }
        });
    }

    public final String getStringSafe(int id) {
        // Returns "" when the fragment is not attached, so error text built from it can be empty.
        String string = "";
        if (isAdded()) {
            string = this.getResources().getString(id);
        } else {
            Logger.e(TAG, "the faceRecordFragment is not attached to Activity");
        }
        return string;
    }

    public void setBorderValue(final int value) {
        MainThread.handler.post(new Runnable() {
            @Override
            public void run() {
                previewLayout.c.c(value);
            }
        });
    }

    public final void startPreviewThread() {
        // Sets the regulation strength to 1 and routes library logging to a sink with no members
        // of its own before the preview thread starts.
        YoutuFaceReflect.a().FRSetTimeRegulationStrength(1);
        LogBridge.enabled = true;
        LogBridge.sink = new NoOpDetectorCallback();
        com.tencent.youtufacelive.a_2.b_2 detectListener = new com.tencent.youtufacelive.a_2.b_2() {
            // Maps detector error codes to text for the user (faceShowMsg) and an internal tag
            // (faceMsg); a code with no case leaves both fields as they were.
            public void a(final int errCode, String liveRate) {
                Logger.e(TAG, "on Error:" + errCode);
                switch (errCode) {
                    case -1450:
                        faceShowMsg = "光线太强，请到室内识别";
                        faceMsg = "AG_HIGH_LIGHT";
                        break;
                    case -1490:
                        faceShowMsg = "请勿移动人脸，保持正脸对框";
                        faceMsg = "AG_TIME_MISMATCH";
                        break;
                    case -1491:
                        faceShowMsg = "未找到人脸";
                        faceMsg = "AG_NO_FACE";
                        break;
                    case -1492:
                    case -1493:
                        faceShowMsg = "运行资源不足，请清理重试";
                        faceMsg = "AG_NO_FRAMES";
                        break;
                    case -1494:
                        faceShowMsg = "相机参数设置失败";
                        faceMsg = "AG_DELAY_ERROR";
                        break;
                    case -1495:
                        faceShowMsg = "请勿移动人脸，保持正脸对框";
                        faceMsg = "AG_FACE_OUTOFSCREEN_C";
                        break;
                    case -1496:
                        faceShowMsg = "网络开小差了，请重试";
                        faceMsg = "AG_GROUNDTRUTH_BUG";
                        break;
                    case -1497:
                        faceShowMsg = "疑似攻击行为";
                        faceMsg = "AG_INTENSITY_ERROR";
                        break;
                    case -1498:
                        faceShowMsg = "疑似攻击行为";
                        faceMsg = "AG_HIGH_COLORTIME";
                        break;
                    default:
                        break;
                }
                int youtuFlag = errCode;
                // The codes -1490, -1492, -1497, -1498 and -1450 are taken as a finished detection
                // and can lead to UPLOAD. Every other code, including -1493 and codes with no
                // case, fails with 41009, so -1491 ends with faceMsg "AG_NO_FACE,-1491".
                if (youtuFlag != -1490 &&
                        youtuFlag != -1492 &&
                        youtuFlag != -1497 &&
                        youtuFlag != -1498 &&
                        youtuFlag != -1450) {
                    faceCode = "41009";
                    faceMsg = faceMsg + "," + String.valueOf(errCode);
                    MainThread.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            previewLayout.i.a(1000, new DynamicWave.b_2() {
                                @Override
                                public void a() {
                                    failToResultPage(SybeRoFragment.this, "WBFaceErrorDomainNativeProcess");
                                }
                            });
                        }
                    });

                } else {
                    isDetectDone = true;
                    if (isReadyForUpload(SybeRoFragment.this)) {
                        Logger.i(TAG, "onUpload end go to upload");
                        stateMachine.a(com.webank.facelight.ui.a_2.d_2.UPLOAD);
                    }
                }
                // Both outcomes post the hide and quit runnables, so the preview thread ends after
                // the first report.
                MainThread.handler.post(new HideViewRunnable(SybeRoFragment.this));
                MainThread.handler.post(new QuitThreadRunnable(SybeRoFragment.this));
            }
        };
        com.tencent.youtufacelive.a_2.a_3 previewOwner = new com.tencent.youtufacelive.a_2.a_3() {
        };

        // The Handler(Looper, Callback) constructor makes previewThread handle every message sent
        // to previewHandler, on its own looper.
        if (previewHandler == null) {
            previewThread = new com.tencent.youtufacelive.a_2("previewThread"
                    , detectListener, previewOwner);
            previewThread.start();
            previewHandler = new Handler(previewThread.getLooper(), previewThread);
        }

    }

    public final void releaseSound() {
        // Synchronised because onPause, onStop and onDestroy all call it; the pool is nulled after
        // release, so later calls skip it, and a pool whose stream id is not above 0 is left
        // alone.
        synchronized (this) {
            if (null != soundPool && soundStreamId > 0) {
                soundPool.stop(soundStreamId);
                soundPool.release();
                soundPool.setOnLoadCompleteListener(null);
                soundPool = null;
            }
        }
    }

    /**
     * Plays the stored sound once loading completes, ignoring sampleId and status: full left and
     * right volume, priority 1, loop 0 so it plays once, and normal rate 1.
     */
    public static final class VoicePlayListener implements SoundPool.OnLoadCompleteListener {
        public int soundId;

        public VoicePlayListener(int id) {
            this.soundId = id;
        }

        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            Logger.i(TAG, "PlayVoice BEGIN");
            soundPool.play(soundId, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Static, so it holds its own references to the config, activity and stateMachine instead of
     * the fragment.
     */
    public static class HomeKeyListener implements com.webank.facelight.ui.component.b_2.b_3 {
        public FaceVerifySdk verifyConfig;
        public Activity activity;
        public com.webank.facelight.ui.a_2 stateMachine;

        @Override
        public void a() {
            Logger.e(TAG, "onHomePressed");
            stateMachine.a(com.webank.facelight.ui.a_2.d_2.FINISHED);
            this.verifyConfig.isDebug = true;
            if (this.verifyConfig.faceVerifyFlow != null) {
                VerifyResult det = new VerifyResult();
                det.success = false;
                String orderNo = this.verifyConfig.inputData.agreementNo;
                CrashStrategy r = new CrashStrategy(5);
                r.domain = "WBFaceErrorDomainNativeProcess";
                r.code = "41000";
                r.message = "用户取消";
                r.detail = "手机home键：用户验证中取消";
                det.error = r;
                this.verifyConfig.faceVerifyFlow.onFaceVerifyResult(det);
            }

            this.activity.finish();
        }

        public HomeKeyListener(FaceVerifySdk config, Activity act, com.webank.facelight.ui.a_2 status) {
            this.verifyConfig = config;
            this.activity = act;
            this.stateMachine = status;
        }

        @Override
        public void b() {
            Logger.e(TAG, "onHomeLongPressed");
        }
    }

    public static class NoOpDetectorCallback implements LogBridge.LogSink {
    }

    /**
     * Stores the state, then, when a camera exists, applies one camera observer per known state: 0
     * locks white balance, 1 sets exposure compensation and starts the delay timing, and 2
     * restores exposure compensation. Any other value returns without touching the camera.
     */
    public static void updateDetectState(SybeRoFragment sybeRoFragment, int state) {
        sybeRoFragment.detectState = state;
        if (sybeRoFragment.weCamera != null) {
            CameraController cc;
            CameraObserverGroup observerGroup;
            if (state == 0) {
                Logger.i(TAG, "IYTMaskStateListener.STATE_START，mWeCamera.updateConfig");
                cc = sybeRoFragment.weCamera;
                ArrayList<CameraObserver> list = new ArrayList<>();
                WhiteBalanceLockSetter whiteBalanceLockSetter = new WhiteBalanceLockSetter(sybeRoFragment);
                if (!list.contains(whiteBalanceLockSetter)) {
                    list.add(whiteBalanceLockSetter);
                }
                observerGroup = new CameraObserverGroup(null, null, list);
            } else if (state == 1) {
                Logger.i(TAG, "IYTMaskStateListener.STATE_DETECT_DELAY，mWeCamera.updateConfig");
                cc = sybeRoFragment.weCamera;
                ArrayList<CameraObserver> list = new ArrayList<>();
                ExposureCompensationSetter exposureCompensationSetter = new ExposureCompensationSetter(sybeRoFragment);
                if (!list.contains(exposureCompensationSetter)) {
                    list.add(exposureCompensationSetter);
                }
                cc.applyObservers(new CameraObserverGroup(null, null, list));

                // nanoTime / 1000 gives microseconds, split into seconds and remainder:
                // 5000123456789 ns becomes 5000123456 us, that is 5000 s and 123456 us.
                long tm = System.nanoTime() / 1000;
                Timeval tv = new Timeval(tm / 1000000, (int) (tm % 1000000));
                YoutuFaceReflect.a().FRSetISOchangeTime(tv);
                YoutuFaceReflect.a().FRSetDoingDelayCalc(true);
                // Returns early because its observer group was already applied above, so the
                // shared apply step at the end is skipped.
                return;
            } else if (state == 2) {
                Logger.i(TAG, "IYTMaskStateListener.STATE_END，mWeCamera.updateConfig");
                cc = sybeRoFragment.weCamera;
                ArrayList<CameraObserver> list = new ArrayList<>();
                ExposureCompensationRestorer exposureCompensationRestorer = new ExposureCompensationRestorer(sybeRoFragment);
                if (!list.contains(exposureCompensationRestorer)) {
                    list.add(exposureCompensationRestorer);
                }
                observerGroup = new CameraObserverGroup(null, null, list);
            } else {
                return;
            }

            // Runs only for states 0 and 2, whose groups were built but not yet applied.
            cc.applyObservers(observerGroup);
        }
    }

    /**
     * Inner, not static, class; an errorCode of 0 with a null message means no camera error has
     * been recorded.
     */
    public class ResultState {
        public int errorCode = 0;
        public String errorMessage = null;
    }

}
