/*
 * An exponential ease curve, normalized so that an input of 1 produces 1.
 */
package app.scroll;

import android.view.animation.Interpolator;

import mathutil.FloatOps;

public class ExpEaseInterpolator implements Interpolator {
    public static final float normalizer = 1f / expEase(1);
    /**
     * The offset holds the float rounding left over from normalizing. It is added only to positive
     * results, so an input of 0 still gives 0.
     */
    public static final float offset = 1f - expEase(1) * normalizer;

    public static float expEase(float x) {
        // Inputs are stretched by 8, so the first branch covers inputs below 0.125 and the second
        // branch covers the rest.
        x = x * 8f;
        return (x < 1f) ? (x - (1f - (float) Math.exp(-x))) : FloatOps.subMulAdd(1f, (float) Math.exp(1f - x), 0.63212055f, 0.36787945f);
    }

    @Override
    public float getInterpolation(float input) {
        input = expEase(input) * normalizer;
        return (input > 0f) ? (input + offset) : input;
    }
}
