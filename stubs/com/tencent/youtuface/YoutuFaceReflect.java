// Stand-in for the face-verification SDK's YoutuFaceReflect (its native reflect-light detector): it keeps
// what is pushed and set, and its detection reports no face (no liveness detection).
package com.tencent.youtuface;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance from a() holds all state. The config, change-point and channel getters give
 * 0 because nothing here sets them. Pushed YUV frames go into the DataPack that FRGetAGin returns,
 * so detection can only tell an empty pack from a non-empty one. FRCalcTimeSequence computes
 * nothing.
 */
public class YoutuFaceReflect {
    private static final YoutuFaceReflect instance = new YoutuFaceReflect();

    private int configBegin, configEnd, changePoint, channel;
    private Timeval begin, end, changePointTime, isoChangeTime;
    private boolean doingDelayCalc;
    private int timeRegulationStrength;
    private float isoBackup;
    private final List<Double> labSeq = new ArrayList<>();
    private final DataPack pack = new DataPack();
    private final List<Timeval> captureTimes = new ArrayList<>();
    private final List<Timeval> isoCaptureTimes = new ArrayList<>();
    private final List<byte[]> isoFrames = new ArrayList<>();

    public static YoutuFaceReflect a() {
        return instance;
    }

    public int FRGetConfigBegin() { return configBegin; }

    public int FRGetConfigEnd() { return configEnd; }

    public int FRGetChangePoint() { return changePoint; }

    public int FRGetChannel() { return channel; }

    public void FRSetBegin(Timeval t) { begin = t; }

    public void FRSetEnd(Timeval t) { end = t; }

    public void FRSetChangePointTime(Timeval t) { changePointTime = t; }

    public void FRSetISOchangeTime(Timeval t) { isoChangeTime = t; }

    public void FRSetDoingDelayCalc(boolean doing) { doingDelayCalc = doing; }

    public void FRSetTimeRegulationStrength(int strength) { timeRegulationStrength = strength; }

    public float FRGetISObackup() { return isoBackup; }

    public void FRSetISObackup(float value) { isoBackup = value; }

    /** sRGB (0-255) to CIE L*a*b* (D65): dst gets L, a, b. */
    public void FRrgb2labvalue2(ArrayList<Integer> src, ArrayList<Float> dst) {
        double[] c = new double[3];
        for (int i = 0; i < 3; i++) {
            double v = src.get(i) / 255.0;
            c[i] = v <= 0.04045 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4);
        }
        double x = f((0.4124 * c[0] + 0.3576 * c[1] + 0.1805 * c[2]) / 0.95047);
        double y = f(0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2]);
        double z = f((0.0193 * c[0] + 0.1192 * c[1] + 0.9505 * c[2]) / 1.08883);
        dst.clear();
        dst.add((float) (116 * y - 16));
        dst.add((float) (500 * (x - y)));
        dst.add((float) (200 * (y - z)));
    }

    private static double f(double t) {
        return t > 0.008856 ? Math.cbrt(t) : 7.787 * t + 16.0 / 116;
    }

    public void FRSetlabSeq(int index, double lab) {
        while (labSeq.size() <= index) {
            labSeq.add(0.0);
        }
        labSeq.set(index, lab);
    }

    public synchronized void FRPushYuv(byte[] yuv, int width, int height) { pack.frames.add(yuv); }

    public synchronized void FRPushCaptureTime(Timeval t) { captureTimes.add(t); }

    public synchronized void FRPushISOImgYuv(byte[] yuv, int width, int height) { isoFrames.add(yuv); }

    public synchronized void FRPushISOCaptureTime(Timeval t) { isoCaptureTimes.add(t); }

    public void FRCalcTimeSequence() {
    }

    /** No face detection here: -1493 (no frames) when nothing was pushed, else -1491 (no face). */
    public synchronized int FRDoDetectionYuvsWithRotation(boolean yuv, int orientation) {
        return pack.frames.isEmpty() ? -1493 : -1491;
    }

    public DataPack FRGetAGin() { return pack; }
}
