/*
 * On each animator frame, this copies the current animated value into the view's j field and
 * requests a redraw on the next animation frame.
 */
package waveanim;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.header.waveswipe.WaveView;

public class WaveUpdateListener implements ValueAnimator.AnimatorUpdateListener {


    public final WaveView view;

    public WaveUpdateListener(WaveView waveView) {
        view = waveView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator yields Float values; any other type throws
        // ClassCastException.
        view.j = (float) animation.getAnimatedValue();
        view.postInvalidateOnAnimation();
    }
}
