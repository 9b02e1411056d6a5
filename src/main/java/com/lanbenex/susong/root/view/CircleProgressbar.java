/*
 * Draws a filled disc, an outline ring and a progress arc beneath the TextView's own text. start
 * resets progress and posts the step runnable; each run moves progress by one, tells the listener,
 * redraws and posts itself again until progress leaves 0..100. The color and width setters redraw
 * at once, while type and time are read on later ticks.
 */
package com.lanbenex.susong.root.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A round button with its text in the middle and a ring around it that fills (COUNT) or empties
 * (COUNT_BACK) over the given time; the listener hears each percent.
 */
public class CircleProgressbar extends TextView {

    public enum ProgressType {
        COUNT, COUNT_BACK
    }

    public interface ProgressListener {
        void onProgress(int what, int progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int outLineColor = Color.BLACK;
    private int inCircleColor = Color.TRANSPARENT;
    private int progressColor = Color.BLUE;
    private int progressLineWidth = 8;
    private ProgressType progressType = ProgressType.COUNT;
    private long timeMillis = 3000;
    private int progress;
    private int listenerWhat;
    private ProgressListener listener;

    /**
     * Each run first removes any other pending copy of itself, so only one tick is queued.
     * Starting COUNT at 0, the listener hears 1 to 100; the run that reaches 101 is clamped back
     * to 100 and stops with no callback or redraw. With the default 3000 ms each tick waits 30 ms,
     * and below 100 ms the integer division gives a delay of 0.
     */
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            removeCallbacks(this);
            progress += progressType == ProgressType.COUNT ? 1 : -1;
            if (progress < 0 || progress > 100) {
                progress = Math.max(0, Math.min(100, progress));
                return;
            }
            if (listener != null) {
                listener.onProgress(listenerWhat, progress);
            }
            invalidate();
            postDelayed(this, timeMillis / 100);
        }
    };

    public CircleProgressbar(Context context) {
        this(context, null);
    }

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(android.view.Gravity.CENTER);
    }

    public void setOutLineColor(int color) {
        outLineColor = color;
        invalidate();
    }

    public void setInCircleColor(int color) {
        inCircleColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressLineWidth(int width) {
        progressLineWidth = width;
        invalidate();
    }

    public void setProgressType(ProgressType type) {
        progressType = type;
    }

    public void setTimeMillis(long millis) {
        timeMillis = millis;
    }

    public void setProgressListener(int what, ProgressListener listener) {
        this.listenerWhat = what;
        this.listener = listener;
    }

    /** Starts the count from the beginning. */
    public void start() {
        progress = progressType == ProgressType.COUNT ? 0 : 100;
        // Removing the pending step first keeps a restart from running two chains at double speed.
        removeCallbacks(step);
        postDelayed(step, timeMillis / 100);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ticks stop once the view leaves the window and do not resume on reattach until start is
        // called again.
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // radius takes the whole line width off half the smaller side: a 100x80 view with width 8
        // gives radius 32 around (50, 40), and the stroke, centred on that circle, reaches out to
        // 36.
        float radius = size / 2 - progressLineWidth;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(inCircleColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressLineWidth);
        paint.setColor(outLineColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(progressColor);
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The arc starts at the top (-90 degrees) and sweeps clockwise, so progress 25 covers 90
        // degrees.
        canvas.drawArc(arcBounds, -90, 360f * progress / 100, false, paint);
        // super.onDraw runs last so the text is drawn on top of the rings.
        super.onDraw(canvas);
    }
}
