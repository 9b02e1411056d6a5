/*
 * Drives the coloured-light sequence of a reflection liveness check. Each countdown tick takes the
 * next RGBA entry from configArray, tints the preview mask with it and records its Lab value with
 * the native face library. It also publishes the entry index to PreviewHandlerThread.mIndex, so
 * the frame thread knows which colour is on screen. When the countdown ends, the mask is reset and
 * the state listener is told to move on.
 */
package com.tencent.youtufacelive;

import android.graphics.ColorMatrixColorFilter;

import com.tencent.youtuface.YoutuFaceReflect;

import java.util.ArrayList;
import java.util.Objects;

import app.sybero.PreviewMaskCallback;
import app.sybero.PreviewMaskListener;

import preview.ColorFinishRunnable;

import util.CountdownTimer;
import util.LogBridge;
import util.YtUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ColorChangeTimer extends CountdownTimer {
    /**
     * Position of the next configArray entry; it advances by one only after an entry has been
     * fully applied.
     */
    public int index = 0;

    public final YTPreviewMask mask;

    public final JSONArray configArray;

    public ColorChangeTimer(YTPreviewMask mask, long millisInFuture, long countDownInterval,
            int configBegin, int configEnd, JSONArray configArray) {
        super(millisInFuture, countDownInterval);
        this.mask = mask;
        this.configArray = configArray;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        LogBridge.i("YTPreviewMask", "startChangeColor onTick index=" + index + "; " + Thread.currentThread().getName());
        YTPreviewMask.a_2 colorListener = mask.colorChangeListener;
        int currentIndex = index;
        // Publish the current color index to the preview thread
        Objects.requireNonNull(((PreviewMaskCallback) colorListener).fragment.previewThread);
        // Set before the entry is drawn, so frames arriving now are tagged with the colour about
        // to appear; PreviewHandlerThread reads this static to decide whether to push frames.
        PreviewHandlerThread.mIndex = currentIndex;
        try {
            // Timestamps are recorded only when the index hits one of the natively configured
            // marker positions; the checks are exclusive, so if begin and end coincide only the
            // begin time is set.
            if (index == YoutuFaceReflect.a().FRGetConfigBegin()) {
                LogBridge.w("YTPreviewMask", "startChangeColor config begin index=" + index);
                YoutuFaceReflect.a().FRSetBegin(YtUtils.currentTimeval());
            } else if (index == YoutuFaceReflect.a().FRGetConfigEnd()) {
                LogBridge.w("YTPreviewMask", "startChangeColor config end index=" + index);
                YoutuFaceReflect.a().FRSetEnd(YtUtils.currentTimeval());
            } else if (index == YoutuFaceReflect.a().FRGetChangePoint()) {
                LogBridge.w("YTPreviewMask", "startChangeColor changepoint index=" + index);
                YoutuFaceReflect.a().FRSetChangePointTime(YtUtils.currentTimeval());
            }
            JSONObject jo = configArray.getJSONObject(index);
            float r = (float) jo.getDouble("R");
            float g = (float) jo.getDouble("G");
            float b = (float) jo.getDouble("B");
            float a = (float) jo.getDouble("A");
            // A 4x5 colour matrix with zero colour weights and the channel values as offsets, so
            // every pixel becomes the constant (r, g, b) while alpha is scaled by a; with R=255,
            // G=0, B=0, A=1 the mask turns solid red at its own opacity.
            float[] mat = new float[] { 0, 0, 0, 0, r, 0, 0, 0, 0, g, 0, 0, 0, 0, b, 0, 0, 0, a, 0, };
            mask.colorFilter = new ColorMatrixColorFilter(mat);
            mask.invalidate();

            ArrayList<Integer> src = new ArrayList<>();
            // The channel values are truncated to int before conversion to Lab, so 127.9 becomes
            // 127.
            src.add((int) r);
            src.add((int) g);
            src.add((int) b);
            ArrayList<Float> dstlab = new ArrayList<>();
            YoutuFaceReflect.a().FRrgb2labvalue2(src, dstlab);
            // Only the Lab channel chosen by the native layer is stored, keyed by this entry's
            // index.
            double lab = 0 + dstlab.get(YoutuFaceReflect.a().FRGetChannel());
            final int changeIndex = index;
            YoutuFaceReflect.a().FRSetlabSeq(changeIndex, lab);
            index ++;
            LogBridge.i("YTPreviewMask", "startChangeColor, index=" + index + "," + Thread.currentThread().getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFinish() {
        LogBridge.i("YTPreviewMask", "startChangeColor onFinish");

        // Restores the default filter, reports state 1, then schedules ColorFinishRunnable 400 ms
        // later through the mask view.
        mask.colorFilter = YTPreviewMask.defaultColorFilter;
        mask.invalidate();
        ((PreviewMaskListener) mask.stateListener).onStateChanged(1);
        mask.postDelayed(new ColorFinishRunnable(this), 400L);
    }

}
