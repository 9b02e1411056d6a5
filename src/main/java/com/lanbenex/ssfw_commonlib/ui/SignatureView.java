/*
 * Captures finger strokes as a signature by adding them to a single Path that onDraw strokes with
 * one black paint. A touch down starts a new subpath, and each move adds a quadratic segment that
 * smooths the line. On the first move since construction or clear(), the optional start listener
 * is notified once. clear() empties the path and resets that flag.
 */
package com.lanbenex.ssfw_commonlib.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 签名控件
 *
 */

public class SignatureView extends View {

    Path path;
    Paint paint;

    /**
     * The previous touch point. On each move it becomes the control point of the next curve.
     */
    private float lastX = 0, lastY = 0;
    private float currentX = 0, currentY = 0;
    private boolean hasMoved = false;
    private OnDrawStartListener drawStartListener;

    public SignatureView(Context context) {
        super(context);
        initialize();
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public void clear() {
        path.reset();
        invalidate();
        // Resetting the flag lets the start listener fire again for the next signature.
        hasMoved = false;
    }

    public void initialize() {
        path = new Path();
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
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
                // moveTo begins a separate subpath, so a new stroke is not joined to the previous
                // one.
                path.moveTo(lastX, lastY);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves to the midpoint of the previous and current points, with the previous
                // point as control. Last (0,0) and current (10,20) give an end of (5,10).
                path.quadTo(lastX, lastY, (currentX + lastX) / 2, (currentY + lastY) / 2);
                lastX = currentX;
                lastY = currentY;
                invalidate();
                // The listener fires only on the first move, not on a tap without motion.
                if (!hasMoved) {
                    hasMoved = true;
                    if (drawStartListener != null) {//开始绘制时，回调
                        drawStartListener.onDrawStarted();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                // Other actions, such as cancel, go to the base View.
                return super.onTouchEvent(event);
        }
        // Consuming the down event is what makes the view receive the following move events.
        return true;
    }

    /**
     * 设置画笔宽度
     */
    public void setPaintStokeWidth(float width) {
        if (paint != null) {
            // No invalidate here. Since one paint strokes the whole path, the new width applies to
            // every existing stroke at the next redraw.
            paint.setStrokeWidth(width);
        }
    }

    /**
     * 设置绘制监听器
     */
    public void setViewDrawListener(OnDrawStartListener listener) {
        this.drawStartListener = listener;
    }

    public interface OnDrawStartListener {
        void onDrawStarted();
    }
}
