/*
 * When the animation ends, this calls b() on the stored WaveView and then sets its l field to
 * false, in that order.
 */
package waveanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.header.waveswipe.WaveView;

/**
 * 动画结束监听
 */
public class WaveEndListener extends AnimatorListenerAdapter {

    public final WaveView view;

    public WaveEndListener(WaveView waveView) {
        view = waveView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.b();
        view.l = false;
    }
}
