// Stand-in for the face-verification SDK's per-device camera option.
package com.webank.facelight.ui.c;

import android.app.Activity;

import java.util.List;

import camera.CameraOption;
import camerakey.Key;

/**
 * It makes no choice of its own, so the next option in the list decides.
 */
public class a_2 implements CameraOption {
    public final Activity activity;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    public Object resolve(List list, Key key) {
        return null;
    }
}
