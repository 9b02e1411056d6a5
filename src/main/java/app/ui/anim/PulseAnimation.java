/*
 * Fades a stroke Paint's alpha linearly from 1 to 0.4 over the animation, storing two corner
 * points relative to their midpoint plus a random offset.
 */
package app.ui.anim;

import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public class PulseAnimation extends Animation {
    public final Paint paint = new Paint();
    public float startAlpha = 1;
    public float endAlpha = 0.4f;

    public PointF center;
    public PointF startPoint;
    public PointF endPoint;
    public float offset;


    public PulseAnimation(int height, PointF corner, PointF corner2, int color,
            int strokeWidth) {
        center = new PointF((corner.x + corner2.x) / 2, (corner.y + corner2.y) / 2);

        //转换成以center 为中心的坐标系
        startPoint = new PointF(corner.x - center.x, corner.y - center.y);
        endPoint = new PointF(corner2.x - center.x, corner2.y - center.y);

        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void randomizeOffset(int right) {
        Random random = new Random();
        // Yields a value from 1 to right inclusive; nextInt throws when right is not positive.
        offset = -random.nextInt(right) + right;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear interpolation: at time 0.5 alpha is 0.7, which applyAlpha turns into 178.
        float alpha = startAlpha + ((endAlpha - startAlpha) * interpolatedTime);
        applyAlpha(alpha);
    }

    public void applyAlpha(float alpha) {
        paint.setAlpha((int) (255 * alpha));
    }
}
