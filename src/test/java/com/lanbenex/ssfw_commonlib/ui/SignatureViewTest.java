/*
 * Drives SignatureView with synthetic touch events and reads back what it draws into a bitmap. A
 * stroke must leave ink and fire the draw-start listener once. clear must wipe every pixel, and
 * the first stroke after clear must fire the listener again.
 */
package com.lanbenex.ssfw_commonlib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes drawing into a Bitmap produce real pixels, which inked depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureViewTest {

    /**
     * Sends one single-pointer event at (x, y), using the same time for down and event, and no
     * meta state.
     */
    private static void touch(SignatureView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Renders the view into a transparent 200x200 bitmap and returns true at the first non-zero
     * pixel. The check after clear passes only if the view leaves every pixel fully transparent,
     * background included.
     */
    private static boolean inked(SignatureView view) {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                if (bitmap.getPixel(x, y) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aStrokeIsDrawnAndItsStartReportedOncePerClear() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SignatureView view = new SignatureView(activity);
        // The view is never attached to a window, so it is laid out by hand to the 200x200 size
        // that inked draws.
        view.layout(0, 0, 200, 200);
        // A one-element array lets the anonymous listener change the count.
        final int[] starts = {0};
        view.setViewDrawListener(new SignatureView.OnDrawStartListener() {
            @Override
            public void onDrawStarted() {
                starts[0]++;
            }
        });

        touch(view, MotionEvent.ACTION_DOWN, 20, 20);
        // A down on its own must not count as a start. The count is expected to reach 1 only after
        // the moves and the up.
        assertEquals(0, starts[0]);
        touch(view, MotionEvent.ACTION_MOVE, 100, 60);
        touch(view, MotionEvent.ACTION_MOVE, 180, 180);
        touch(view, MotionEvent.ACTION_UP, 180, 180);
        assertEquals(1, starts[0]);
        assertTrue(inked(view));

        view.clear();
        assertFalse(inked(view));
        touch(view, MotionEvent.ACTION_DOWN, 20, 180);
        touch(view, MotionEvent.ACTION_MOVE, 180, 20);
        // After clear, a down followed by one move is enough to fire the listener a second time.
        assertEquals(2, starts[0]);
    }
}
