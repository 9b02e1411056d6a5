/*
 * fit maps the drawable onto the view, keeping its proportions and centring it, and records that
 * scale as fitScale. The pinch listener clamps every step so the total scale stays between
 * fitScale and four times it. onTouchEvent feeds the detector first, then pans on single-finger
 * moves, using lastX and lastY as the previous point. The matrix is only scaled and translated,
 * never rotated, so its x scale entry is the zoom.
 */
package com.lanbenex.ssfw_commonlib.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Photo view drawn through a matrix: the picture is fitted to the view and centred, then two
 * fingers zoom it (1x to 4x of the fit) and one finger moves it.
 */
public class MatrixImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * The scale from the last fit; the zoom limits are measured against it.
     */
    private float fitScale = 1f;
    /**
     * The previous touch point, used to compute how far a move pans.
     */
    private float lastX, lastY;

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                // Limits the step so the new scale lands in range: with fitScale 0.5, a current
                // scale of 1.8 and a pinch of 1.3, the largest allowed step is 2/1.8, about 1.11,
                // so the scale stops at 2.0.
                float factor = Math.max(fitScale / scale, Math.min(4 * fitScale / scale, detector.getScaleFactor()));
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable is fitted again, which resets any zoom and pan.
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        // Before layout the width is 0 and there is no target rect yet; onSizeChanged fits again
        // once the size is known.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        fitScale = currentScale();
        setImageMatrix(matrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Pans only with one finger and no pinch in progress, so a pinch does not also drag the
        // picture.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // When the first finger lifts while another stays down, the point is taken from the
        // remaining finger, so the next move does not jump.
        int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
