/*
 * Animator callback that, on each frame, sets two DropCircle objects of a WaterDropView from the
 * animated value and asks the view to redraw; the value must be a Float or the cast throws.
 */
package waterdrop;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.header.waterdrop.WaterDropView;

public class WaterDropUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final WaterDropView waterDropView;

    public WaterDropUpdater(WaterDropView waterDropView) {
        this.waterDropView = waterDropView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        WaterDropView self = waterDropView;
        float mAnimCircleRadiusOffset = (Float) animation.getAnimatedValue();
        double maxCircleRadius = self.f;
        float maxCircleOffsetY = (self.g - self.f) * mAnimCircleRadiusOffset;
        float maxCircleCenterY = self.f;

        DropCircle mFinalPointCircle = self.b;
        // With f = 40 and a value of 0.5, b's radius becomes 40 − 0.5·0.25·40 = 35.
        mFinalPointCircle.radius = (float) (maxCircleRadius - mAnimCircleRadiusOffset * 0.25 * maxCircleRadius);

        DropCircle mFinalPointDrop = self.c;
        mFinalPointDrop.radius = maxCircleOffsetY + maxCircleCenterY;
        // With g = 60 and the same values, c's radius becomes 0.5·20 + 40 = 50 and its centerY
        // sits 80 below b's.
        mFinalPointDrop.centerY = mFinalPointCircle.centerY + mAnimCircleRadiusOffset * 4.0F * maxCircleCenterY;

        self.postInvalidate();
    }
}
