/*
 * Background thread that receives camera frames and detection requests as messages and feeds them
 * into the native face library. Message 1 carries a YUV frame, and state decides what happens to
 * it: it is ignored while previewing, pushed with a capture time during the colour sequence, or
 * pushed as an ISO frame during the detection delay. Message 2 runs detection over the pushed
 * frames and reports the result code to the DetectListener. setState(0) must come before the
 * colour sequence so the frame window is read, and mIndex is written by ColorChangeTimer from
 * another thread.
 */
package com.tencent.youtufacelive;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.tencent.youtuface.Timeval;
import com.tencent.youtuface.YoutuFaceReflect;

import app.sybero.SybeRoFragment;

import logging.Logger;

import util.LogBridge;
import util.YtUtils;

public class PreviewHandlerThread extends HandlerThread implements Handler.Callback {
    /**
     * These are static, so the 50 ms throttle and its last push time are shared by every instance;
     * lastPushTime starts at class-load time.
     */
    public static boolean THROTTLE_CHECK = true;
    public static long lastPushTime = System.currentTimeMillis();
    public static int mIndex;
    public DetectListener listener;
    /**
     * -1 means preview, 0 the colour sequence and 1 the detection delay; any other value makes a
     * frame message a no-op that still returns true.
     */
    public int state = -1;
    public int configBegin = 0;
    public int configEnd = 0;
    public int orientation = 1;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 1: // process frame
            Bundle data = msg.getData();
            // The buffer is copied so the sender can reuse its array while this thread works on
            // the frame.
            byte[] bytes = data.getByteArray("frame_data").clone();
            int width = data.getInt("width");
            int height = data.getInt("height");
            double angle = data.getDouble("angle");
            if (bytes.length == 0) {
                if (LogBridge.enabled) {
                    LogBridge.LogSink logListener = LogBridge.sink;
                    if (logListener != null) {
                        SybeRoFragment.NoOpDetectorCallback logAdapter = (SybeRoFragment.NoOpDetectorCallback) logListener;
                        Logger.log("YTPreviewHandlerThread", "handleMessage frameData == null || frameData.length == 0");
                    }
                }
                // Returning false marks an empty frame as not handled.
                return false;
            }
            switch (state) {
            case -1: // preview
                LogBridge.w("YTPreviewHandlerThread", "handleMessage MESSAGE_WHAT_PROCESS STATE_PREVIEW:"
                        + Thread.currentThread().getName());
                break;
            case 0: // start
                LogBridge.w("YTPreviewHandlerThread", "handleMessage MESSAGE_WHAT_PROCESS STATE_START configBegin="
                        + (configBegin - 3));
                LogBridge.w("YTPreviewHandlerThread",
                        "handleMessage MESSAGE_WHAT_PROCESS STATE_START configEnd=" + (configEnd + 3));
                LogBridge.w("YTPreviewHandlerThread",
                        "handleMessage MESSAGE_WHAT_PROCESS STATE_START mIndex=" + mIndex);
                // Frames are kept only while the shown colour is within three entries either side
                // of the configured window, with both bounds exclusive: with configBegin 10 and
                // configEnd 20, mIndex 8 through 22 is pushed.
                if (mIndex > configBegin - 3 && mIndex < configEnd + 3) {
                    if (THROTTLE_CHECK) {
                        final long currentTime = System.currentTimeMillis();
                        // Drops frames that arrive less than 50 ms after the last accepted one;
                        // the push time is updated only for frames that pass.
                        if (currentTime - lastPushTime < 50) { // max 20fps
                            return false;
                        }
                        lastPushTime = currentTime;
                    }
                    YoutuFaceReflect.a().FRPushYuv(bytes, width, height);
                    Timeval time = YtUtils.currentTimeval();
                    YoutuFaceReflect.a().FRPushCaptureTime(time);
                }
                break;
            case 1: // detect delay
                LogBridge.w("YTPreviewHandlerThread",
                        "handleMessage MESSAGE_WHAT_PROCESS STATE_DETECT_DELAY");
                // Detection-delay frames are pushed unthrottled and regardless of mIndex.
                YoutuFaceReflect.a().FRPushISOImgYuv(bytes, width, height);
                Timeval isoCaptureTime = YtUtils.currentTimeval();
                YoutuFaceReflect.a().FRPushISOCaptureTime(isoCaptureTime);
                break;
            default:
                break;
            }
            return true;
        case 2: // detect
            YoutuFaceReflect.a().FRCalcTimeSequence();
            // The capture times of the pushed frames are sequenced first, then detection runs with
            // the current orientation; 0 means success.
            int label = YoutuFaceReflect.a().FRDoDetectionYuvsWithRotation(true, orientation);
            if (label == 0) {
                YtUtils.convertPack(YoutuFaceReflect.a().FRGetAGin());
                // Report the detection result to the listener
                listener.a(label, null);
            } else {
                LogBridge.i("YTPreviewHandlerThread", "lable=" + label);
                // For these codes the AGin data is packed, as on success, before the code is
                // reported; any other nonzero code is reported without packing.
                if (label == -1490 || label == -1492 || label == -1497 || label == -1498 || label == -1450) {
                    YtUtils.convertPack(YoutuFaceReflect.a().FRGetAGin());
                    listener.a(label, null);
                    return true;
                }
                listener.a(label, null);
            }
            return true;
        default:
            break;
        }
        return false;
    }

    public PreviewHandlerThread(String name, DetectListener listener, PreviewOwner owner) {
        super(name);
        this.listener = listener;
    }

    /**
     * Only state 0 refreshes the window; if it is never set, both bounds stay 0 and the frame
     * check accepts mIndex -2 through 2.
     */
    public void setState(int state) {
        this.state = state;
        if (state == 0) {
            // Read the configured frame window from the native layer
            configBegin = YoutuFaceReflect.a().FRGetConfigBegin();
            configEnd = YoutuFaceReflect.a().FRGetConfigEnd();
        }
    }

    public interface PreviewOwner {
    }

    public interface DetectListener {
        void a(int errCode, String liveRate);
    }
}
