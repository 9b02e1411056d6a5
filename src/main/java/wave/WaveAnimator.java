// Raises the face SDK's verify wave from 0 to its end height over the given time.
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
        wave.p = maxProgress * (duration - millisUntilFinished) / duration;
        wave.invalidate();
    }

    @Override
    public void onFinish() {
        wave.p = maxProgress;
        wave.invalidate();
    }
}
