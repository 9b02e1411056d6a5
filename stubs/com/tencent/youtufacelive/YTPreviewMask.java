// Stand-in for the face-verification SDK's YTPreviewMask: a view over the camera preview painted in one
// colour by its colour filter (transparent by default).
package com.tencent.youtufacelive;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import mask.MaskStateListener;

public class YTPreviewMask extends View {
    /** Every pixel to (0, 0, 0, 0): nothing shows. */
    public static final ColorFilter defaultColorFilter = new ColorMatrixColorFilter(new float[20]);

    public ColorFilter colorFilter = defaultColorFilter;
    public a_2 colorChangeListener;
    public MaskStateListener stateListener;
    private final Paint paint = new Paint();

    public YTPreviewMask(Context context) {
        super(context);
    }

    public YTPreviewMask(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Back to no colour. */
    public void a() {
        colorFilter = defaultColorFilter;
        invalidate();
    }

    /** Marks the face as being verified (the countdown's end): the stand-in only keeps the flag. */
    public boolean verifying;

    public void c(boolean verifying) {
        this.verifying = verifying;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColorFilter(colorFilter);
        canvas.drawPaint(paint);
    }

    /** Told of the mask's colour changes. */
    public interface a_2 {
    }
}
