/*
 * Custom view that records finger strokes into one Path and draws it with a black, 4-pixel,
 * anti-aliased stroke. Touch events extend the path, clear empties it, and the listener is told
 * once, on the first move after creation or after clear, that drawing has started.
 */
package com.lanbenex.ssfw_business.signature.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 电子签名
 */
public class SignatureView extends View {


    Path path;
    Paint paint;
    private float clickX = 0;
    private float clickY = 0;
    private float startX = 0;
    private  float startY = 0;
    private ViewDrawListener viewDrawListener;
    private boolean isTouch = false;

    public SignatureView(Context context) {
        super(context);
        init();
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Despite their names, startX and startY hold the current touch point, while clickX and
        // clickY keep the previous one.
        startX = event.getX();
        startY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickX = startX;
                clickY = startY;
                path.moveTo(clickX, clickY);
                invalidate();
                // Returning true on DOWN is what makes Android deliver the following MOVE and UP
                // events to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Smooths the line by curving to the midpoint with the previous point as control:
                // previous (10,10) and current (20,30) give control (10,10) and end (15,20), so
                // the path ends at the midpoint of the final move.
                path.quadTo(clickX, clickY, (startX + clickX) / 2, (startY + clickY) / 2);
                clickX = startX;
                clickY = startY;
                invalidate();
                // isTouch stays true until clear, so viewDrawStart fires once per signature; a tap
                // without movement never triggers it.
                if(!isTouch){
                    isTouch = true;
                    if(viewDrawListener != null){
                        viewDrawListener.viewDrawStart();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void init() {
        path = new Path();
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
    }

    /**
     * One paint draws the whole path, so a new width applies to every stroke already drawn, shown
     * at the next redraw since nothing is invalidated here.
     */
    public void setPaintStokeWidth(float width){
        if(paint != null){
            paint.setStrokeWidth(width);
        }
    }

    public void clear(){
        path.reset();
        invalidate();
        isTouch = false;
    }

    public void setViewDrawListener(ViewDrawListener viewDrawListener){
        this.viewDrawListener = viewDrawListener;
    }

    //向activity提供的回调，
    public interface ViewDrawListener{
        void viewDrawStart();
    }
}
