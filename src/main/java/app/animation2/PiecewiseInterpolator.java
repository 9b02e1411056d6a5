package app.animation2;

import android.view.animation.Interpolator;

import mathutil.FloatOps;

/**
 * A piecewise interpolator over the sample points in {@link #values}.
 * implementation: {@link #getInterpolation(float)}
 * the values array must hold at least two entries
 */
public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        step = 1.0f / (this.values.length - 1);
    }

    @Override
    public float getInterpolation(float x) {
        if (x >= 1) return 1;
        if (x <= 0) return 0;

        // get the position first
        int position = (int) (x * (values.length - 1));
        // trim it
        position = Math.min(position, values.length - 2);

        // scale x to the range which mapping with current interpolator
        float delta = (x - step * position) / step;

        float left = values[position];
        float right = values[position + 1];

        return FloatOps.subMulAdd(right, left, delta, left);
    }
}
