// Stand-in for the face-verification SDK's camera builder (WeCamera).
package com.webank.mbank.wecamera;

import android.content.Context;

import com.webank.mbank.wecamera.view.WeCameraView;

import java.util.ArrayList;
import java.util.List;

import camera.CameraOption;
import cameraconfig.CameraObserver;
import cameraformat.PreviewFormat;
import camerasize.CropMode;
import framepreview.FrameCallback;

/**
 * The settings the face fragment fills before it makes its CameraController (a context, b format,
 * c crop, d facing, e view, f frame callback, g..l the options, m the setters).
 */
public class WeCameraBuilder {
    public final Context a;
    public PreviewFormat b;
    public CropMode c;
    public int d;
    public WeCameraView e;
    public FrameCallback f;
    public CameraOption g;
    public CameraOption h;
    public CameraOption i;
    public CameraOption j;
    public CameraOption k;
    public CameraOption l;
    public final List<CameraObserver> m = new ArrayList<>();

    public WeCameraBuilder(Context context) {
        this.a = context;
    }
}
