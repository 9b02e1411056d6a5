// Raises the face SDK's verify wave over the given time (as app/animation/WaveProgressTimer, which
// stays out of the build with app/animation).
package wave;

import android.os.CountDownTimer;

import com.webank.facelight.ui.component.DynamicWave;

public class WaveAnimator extends CountDownTimer {
    public final DynamicWave wave;
    public final float maxProgress;
    public final long duration;

    public WaveAnimator(DynamicWave wave, long millisInFuture, long interval, float maxProgress, long duration) {
        super(millisInFuture, interval);
        this.wave = wave;
        this.maxProgress = maxProgress;
        this.duration = duration;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        wave.setProgress(maxProgress * (duration - millisUntilFinished) / duration);
    }

    @Override
    public void onFinish() {
        wave.setProgress(maxProgress);
    }
}
