// The face SDK's frame checker: one frame at a time goes to the detector, a lost face is told to
// the no-face listener.
package app.faceverify;

import android.content.Context;

import app.sybero.SybeRoFragment;
import detect.NoFaceListener;

public class FaceChecker {
    /** Stand-in for the SDK's face detector: no detection engine, so it finds no face. */
    public static class Detector {
        public boolean initialized;

        public void DoDetectionInit() {
            initialized = true;
        }

        public boolean detect(byte[] data, int height, int width) {
            return false;
        }
    }

    public final NoFaceListener noFaceListener;
    public final Detector detector = new Detector();
    public com.webank.facelight.ui.a_2 verifyStatus;
    public SybeRoFragment fragment;
    public int previewHeight;
    public volatile boolean busy;
    public volatile boolean stopped;

    public FaceChecker(Context context, NoFaceListener noFaceListener) {
        this.noFaceListener = noFaceListener;
    }
}
