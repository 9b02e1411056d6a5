/*
 * Drives a DynamicWave's progress from zero toward targetProgress during an Android countdown.
 * Each tick sets progress to targetProgress times the elapsed share of duration, and onFinish sets
 * exactly targetProgress, so the final value does not depend on when the last tick fell.
 */
package app.animation;

import android.os.CountDownTimer;

import com.webank.facelight.ui.component.DynamicWave;

/**
 * 自定义波浪动画类
 */
public class WaveProgressTimer extends CountDownTimer {
    public final DynamicWave wave;
    public final float targetProgress;
    public final int duration;

    public WaveProgressTimer(DynamicWave wave, long millisInFuture, long countDownInterval, float targetProgress, int duration) {
        super(millisInFuture, countDownInterval);
        this.wave = wave;
        this.targetProgress = targetProgress;
        this.duration = duration;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The ratio runs from 0 to 1 only when duration equals millisInFuture. Example:
        // targetProgress 100, duration 3000, millisUntilFinished 1000 gives 100 * 2000 / 3000 ≈
        // 66.7.
        float progress = targetProgress * (duration - millisUntilFinished) / duration;
        wave.setProgress(progress);
    }

    @Override
    public void onFinish() {
        wave.setProgress(targetProgress);
    }
}
