/*
 * Captures finger strokes as a single Path drawn in black, smoothing each move with a quadratic
 * curve. On the first move event, if a listener is set, it marks the owning signature page as
 * signed and hides that page's hint. The Path keeps growing across strokes, and onDraw redraws all
 * of it each time the view is invalidated.
 */
package com.lanbenex.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.binding2.SignatureViewBinding;
import app.signature.SignatureActivity;
import app.signature.SignatureListener;

public class SignatureView extends View {

    public Path path;
    public Paint paint;
    /**
     * lastX and lastY hold the previous touch point, which is the control point of the next curve.
     */
    public float lastX = 0, lastY = 0, currentX = 0, currentY = 0;
    public ViewDrawListener viewDrawListener;
    /**
     * Set on the first move and never reset here, so the listener side is reached only once per
     * view.
     */
    public boolean hasMoved = false;


    public SignatureView(Context context) {
        super(context);
        initDrawing();
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawing();
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawing();
    }


    /**
     * Every constructor calls this, so path and paint are non-null after construction.
     */
    public void initDrawing() {
        path = new Path();
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The whole accumulated path is redrawn on each invalidate.
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        currentX = event.getX();
        currentY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = currentX;
                lastY = currentY;
                // moveTo starts a new subpath, so a new stroke is not joined to the end of the
                // previous one.
                path.moveTo(lastX, lastY);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Ends each curve at the midpoint of the last two samples, with the previous
                // sample as control point. Example: last (10,10), current (20,30) draws to (15,20)
                // with control (10,10). Each stroke therefore ends at the midpoint of its final
                // two samples.
                path.quadTo(lastX, lastY, (currentX + lastX) / 2, (currentY + lastY) / 2);
                lastX = currentX;
                lastY = currentY;
                invalidate();

                if (!hasMoved) {
                    hasMoved = true;
                    if (viewDrawListener != null) {
                        // first stroke: mark the page as signed and hide its hint
                        SignatureActivity activity = ((SignatureListener) viewDrawListener).owner;
                        activity.signed = true;
                        ((SignatureViewBinding) activity.binding).tvHint.setVisibility(View.GONE);
                    }
                }

                return true;

            case MotionEvent.ACTION_UP:
                // Consuming the up event keeps the gesture here; no segment is added for the final
                // point.
                return true;

        }
        // Any other action, such as a cancel, is handed to the View default.
        return super.onTouchEvent(event);
    }

    /**
     * One Paint draws every stroke, so a new width applies to the whole signature on the next
     * draw.
     */
    public void setPaintStokeWidth(float width) {
        if (paint != null) {
            paint.setStrokeWidth(width);
        }
    }

    public void setViewDrawListener(ViewDrawListener listener) {
        this.viewDrawListener = listener;
    }

    public interface ViewDrawListener {
    }
}
