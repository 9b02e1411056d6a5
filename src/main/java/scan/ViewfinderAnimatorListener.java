/*
 * Pushes each animation frame's value into the viewfinder's field l, then invalidates the view so
 * it redraws.
 */
package scan;

import android.animation.ValueAnimator;

import com.yzq.zxinglibrary.view.ViewfinderView;

public class ViewfinderAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewfinderView viewfinder;

    public ViewfinderAnimatorListener(ViewfinderView view) {
        viewfinder = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that produces Integer values, such as ValueAnimator.ofInt.
        viewfinder.l = (Integer) animation.getAnimatedValue();
        viewfinder.invalidate();
    }
}
