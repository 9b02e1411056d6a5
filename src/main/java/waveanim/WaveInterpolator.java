/*
 * Maps progress to two parabolic bumps, with output nonzero only for inputs below 0.25 or in [0.5,
 * 0.75).
 */
package waveanim;

import android.view.animation.Interpolator;

public class WaveInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        if (input < 0.25f) {
            // Peaks at 0.6 at 0.125 and reaches 0 at 0 and 0.25, because 38.4 × 0.125² = 0.6. The
            // second bump peaks at 0.3 at 0.625.
            return -38.4f * (float) Math.pow((input - 0.125), 2) + 0.6f;
        } else if (input >= 0.5f && input < 0.75f) {
            return -19.2f * (float) Math.pow((input - 0.625), 2) + 0.3f;
        } else {
            return 0.0f;
        }
    }


}
