/*
 * Passes each frame's interpolated time to SwipeRefreshLayout.setAnimationProgress, so the
 * layout's progress follows this animation's duration and interpolator.
 */
package app.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeAnimation extends Animation {

    public final SwipeRefreshLayout refreshLayout;

    public SwipeAnimation(SwipeRefreshLayout layout) {
        this.refreshLayout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Usually runs from 0 to 1, but an overshooting interpolator can pass values outside that
        // range on to the layout.
        refreshLayout.setAnimationProgress(interpolatedTime);
    }
}
