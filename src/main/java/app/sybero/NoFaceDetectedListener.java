/*
 * Resets detection to the find-face step on the main handler when no face is found. It sets
 * pendingState to -1, stops the recorder and deletes any pending video, raises brightness and
 * passes FINDFACE to stateMachine.a. The reset is skipped when pendingState is 1 or 2.
 */
package app.sybero;

import android.view.View;

import java.io.File;

import config.FaceConfig;
import detect.NoFaceListener;
import log.FaceLogger;
import recorder.VideoRecorder;
import thread.MainHandler;
import util.YtUtils;

public class NoFaceDetectedListener implements NoFaceListener {

    public final SybeRoFragment fragment;

    public NoFaceDetectedListener(SybeRoFragment fragment) {
        this.fragment = fragment;
    }

    public void onNoFaceDetected() {
        Runnable noFaceDetectedRunnable = new Runnable() {
            @Override
            public void run() {
                FaceLogger.info(SybeRoFragment.TAG, "SybeRoFragment onDetectNoFaceInSybeRo mState=" + NoFaceDetectedListener.this.fragment.pendingState);
                // pendingState is read inside the posted runnable, so the check sees the state
                // when the handler runs it, not when the callback fired.
                if (NoFaceDetectedListener.this.fragment.pendingState == 2 || NoFaceDetectedListener.this.fragment.pendingState == 1) {
                    FaceLogger.debug(SybeRoFragment.TAG, "mState=" + NoFaceDetectedListener.this.fragment.pendingState + ",no need reset");
                    return;
                }
                NoFaceDetectedListener.this.fragment.previewMask.setVisibility(View.INVISIBLE);
                // -1 is written to pendingState first and then passed to updateDetectState and
                // previewThread.a, so all three get the same reset value.
                NoFaceDetectedListener.this.fragment.pendingState = -1;
                SybeRoFragment.updateDetectState(NoFaceDetectedListener.this.fragment, -1);
                NoFaceDetectedListener.this.fragment.previewThread.a(NoFaceDetectedListener.this.fragment.pendingState);
                NoFaceDetectedListener.this.fragment.previewMask.a();
                // Only when video recording is enabled. The recorder is stopped before the file at
                // pendingMessage is deleted, and a failed delete is only logged.
                if (FaceConfig.Holder.instance.recordVideo) {
                    VideoRecorder.instance.stop();
                    if (NoFaceDetectedListener.this.fragment.pendingMessage != null) {
                        File file = new File(NoFaceDetectedListener.this.fragment.pendingMessage);
                        if (file.exists()) {
                            FaceLogger.debug("livili", "old video exist!");
                            if (!file.delete()) {
                                FaceLogger.info("livili", "old video  detele failed!");
                            } else {
                                FaceLogger.debug("livili", "old video detele!");
                            }
                        }
                    }
                }
                // The mask is INVISIBLE during the reset and becomes VISIBLE again here.
                NoFaceDetectedListener.this.fragment.previewMask.setVisibility(View.VISIBLE);
                YtUtils.setBrightness(NoFaceDetectedListener.this.fragment.getActivity(), 255);
                NoFaceDetectedListener.this.fragment.stateMachine.a(com.webank.facelight.ui.a_2.d_2.FINDFACE);
            }
        };
        // Posting to MainHandler.handler runs the reset on that handler's thread, whatever thread
        // reported no face.
        MainHandler.handler.post(noFaceDetectedRunnable);
    }
}
