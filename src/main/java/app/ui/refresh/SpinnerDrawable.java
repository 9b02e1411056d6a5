/*
 * Draws a 12-spoke loading spinner that turns in 30 degree steps while its animator runs. The
 * animator sweeps 30 to 3600 linearly over 10 seconds and repeats; each update snaps the value to
 * a multiple of 30, stores it in rotation and redraws. The spoke path is rebuilt only when the
 * size changes.
 */
package app.ui.refresh;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

public class SpinnerDrawable extends PaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;
    public Path path;
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotation = 0;

    public SpinnerDrawable() {
        animator = ValueAnimator.ofInt(30, 360 * 10);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);

        path = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Spoke thickness: width 100 gives 5, so each spoke is a capsule from x 70 to 100 at mid
        // height; narrow bounds still get 1.
        int spokeLen = Math.max(1, width / 20);

        if (lastWidth != width || lastHeight != height) {

            path.reset();
            path.addCircle(width - spokeLen, height / 2, spokeLen, Path.Direction.CW);
            path.addRect(width - 5 * spokeLen, height / 2 - spokeLen, width - spokeLen, height / 2 + spokeLen, Path.Direction.CW);
            path.addCircle(width - 5 * spokeLen, height / 2, spokeLen, Path.Direction.CW);

            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(rotation, width / 2, height / 2);

        // Each spoke is rotated a further 30 degrees before drawing, with alpha rising from 85 for
        // the first, so the twelve cover the full circle.
        for (int i = 0; i < 12; i++) {
            paint.setAlpha((5 + i) * 255 / 15);
            canvas.rotate(30, width / 2, height / 2);
            canvas.drawPath(path, paint);
        }

        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void start() {
        // The guard keeps repeated start calls from adding the update listener twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // All listeners are removed so that a later start re-adds this one exactly once.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps to a step: 95 becomes 90, so the drawing changes only every 30
        // degrees.
        rotation = ((int) animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

}
