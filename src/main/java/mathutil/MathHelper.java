package mathutil;

/**
 * Small arithmetic helpers for drawing.
 */
public final class MathHelper {

    /**
     * (to - from) * fraction + base: with base equal to from this moves linearly from from (fraction
     * 0) to to (fraction 1), e.g. interpolate(80, 40, 0.5f, 40) = 60.
     */
    public static float interpolate(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
