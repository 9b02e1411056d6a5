/*
 * Countdown tied to video recording: each tick only logs, and finishing stops the shared
 * VideoRecorder.
 */
package app.sybero;

import app.faceverify.CountdownTimer;
import log.FaceLogger;
import recorder.VideoRecorder;

public class RecordCountDownTimer extends CountdownTimer {
        /**
         * Both durations are handed to CountdownTimer unchanged.
         */
        public RecordCountDownTimer(SybeRoFragment fragment, long j, long j2) {
            super(j, j2);
        }

        @Override
        public void onTick(long timeLeft) {
            FaceLogger.warn(SybeRoFragment.TAG, "record");
        }

        @Override
        public void onFinish() {
            FaceLogger.warn(SybeRoFragment.TAG, "record finish");
            VideoRecorder.instance.stop();
        }
    }
