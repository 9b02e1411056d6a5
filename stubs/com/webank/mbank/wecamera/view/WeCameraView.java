package com.webank.mbank.wecamera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.util.concurrent.CountDownLatch;

import camerapreview.PreviewConfig;
import camerasize.CropMode;
import cameraview.CameraView;

/**
 * Stand-in for the WeCamera SDK's preview view (com.webank.mbank.wecamera, served by no
 * registry): a FrameLayout holding the SurfaceView (c) the camera shows its preview on; b opens
 * once its surface (d) is created; f is the preview config the camera runs with.
 */
public class WeCameraView extends FrameLayout implements CameraView, SurfaceHolder.Callback {

    public final CountDownLatch b = new CountDownLatch(1);
    public final SurfaceView c;
    public SurfaceHolder d;
    public PreviewConfig f;
    public CropMode scaleType;

    public WeCameraView(Context context) {
        this(context, null);
    }

    public WeCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        c = new SurfaceView(context);
        c.getHolder().addCallback(this);
        addView(c);
    }

    @Override
    public void setScaleType(CropMode scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        d = holder;
        b.countDown();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        d = null;
    }
}
