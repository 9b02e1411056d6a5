/*
 * Draws a 3x3 grid of circles and records, in order, which ones a finger touches during one drag.
 * When the finger lifts, that sequence of point numbers goes to the GestureCallback and the
 * selection is cleared. onTouchEvent fills the selected list; onDraw reads it to colour the
 * circles, join them with lines and draw a trailing line to the finger. settingMode is only stored
 * and reported; neither drawing nor touch handling reads it.
 */
package com.lanbenex.biometricprompt.shoushiprint.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 gesture pad: a finger drawn across its points gives the numbers of the points met
 * (1 to 9, row by row), handed to the gesture callback when the finger lifts. In setting mode
 * the drawn line stays blue; in verify mode it is drawn the same but the callback decides.
 */
public class Lock9View extends View {

    public interface GestureCallback {
        void onGestureFinished(int[] numbers);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Point numbers in the order met, each at most once; onTouchEvent writes it and onDraw reads
     * it.
     */
    private final List<Integer> selected = new ArrayList<>();
    private GestureCallback gestureCallback;
    private boolean settingMode = true;
    private float touchX, touchY;

    public Lock9View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSettingMode(boolean settingMode) {
        this.settingMode = settingMode;
    }

    public boolean isSettingMode() {
        return settingMode;
    }

    public void setGestureCallback(GestureCallback gestureCallback) {
        this.gestureCallback = gestureCallback;
    }

    /**
     * Cells are square and sized from the smaller side. In a 300x200 view each cell is 66.7 px,
     * and the grid fills the top-left 200x200.
     */
    private float cell() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int number) {
        // The column comes from (number-1)%3. For point 6 in a 300 px view: (5%3+0.5)*100 = 250.
        return cell() * ((number - 1) % 3 + 0.5f);
    }

    private float centerY(int number) {
        // The row comes from (number-1)/3 with integer division. For point 6: (5/3+0.5)*100 = 150.
        return cell() * ((number - 1) / 3 + 0.5f);
    }

    /** The point (1-9) whose circle holds (x, y), or 0. */
    private int pointAt(float x, float y) {
        for (int n = 1; n <= 9; n++) {
            float dx = x - centerX(n), dy = y - centerY(n);
            // The hit radius is a third of a cell, the same as the drawn circle. Centres are a
            // full cell apart, so circles never overlap and at most one point matches.
            if (dx * dx + dy * dy <= (cell() / 3) * (cell() / 3)) {
                return n;
            }
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // There is no break here: a down clears the last gesture and falls through to
                // MOVE, so the point under the first touch is selected at once.
                selected.clear();
            case MotionEvent.ACTION_MOVE:
                int n = pointAt(touchX, touchY);
                // A point joins only once; passing over it again adds nothing.
                if (n > 0 && !selected.contains(n)) {
                    selected.add(n);
                }
                break;
            case MotionEvent.ACTION_UP:
                int[] numbers = new int[selected.size()];
                for (int i = 0; i < numbers.length; i++) {
                    numbers[i] = selected.get(i);
                }
                selected.clear();
                // A lift that met no point gives an empty array, and then no callback is made.
                if (gestureCallback != null && numbers.length > 0) {
                    gestureCallback.onGestureFinished(numbers);
                }
                break;
            default:
                break;
        }
        // Redraws after every event, so the trailing line follows the finger.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int n = 1; n <= 9; n++) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(selected.contains(n) ? Color.rgb(0, 133, 207) : Color.LTGRAY);
            canvas.drawCircle(centerX(n), centerY(n), cell() / 3, paint);
        }
        paint.setColor(Color.rgb(0, 133, 207));
        for (int i = 1; i < selected.size(); i++) {
            canvas.drawLine(centerX(selected.get(i - 1)), centerY(selected.get(i - 1)),
                    centerX(selected.get(i)), centerY(selected.get(i)), paint);
        }
        if (!selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            // The line runs from the last point to the finger. After a lift the list is empty, so
            // nothing trails.
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
    }
}
