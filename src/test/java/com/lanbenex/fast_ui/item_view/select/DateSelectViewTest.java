/*
 * Opens a DateSelectView's picker dialog, drags the day wheel up one item and confirms, then
 * checks both the shown text and the code change. A second test sets a start time after the chosen
 * date and expects the confirm to be refused with a toast, leaving the code as it was.
 */
package com.lanbenex.fast_ui.item_view.select;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lanbenex.fast_ui.item_view.select.view.date.DatePickerView;
import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DateSelectViewTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * The allowed range, 2020 to 2030, holds the preset 2024-05-01, whose code is 20240501.
     */
    private DateSelectView dateView() {
        DateSelectView view = new DateSelectView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.keyName, "立案日期")
                .addAttribute(R.attr.minDate, "2020-01-01 00:00")
                .addAttribute(R.attr.maxDate, "2030-12-31 00:00")
                .build());
        activity.setContentView(view);
        view.setSelectValue("2024-05-01", "20240501");
        return view;
    }

    /**
     * The picker opens from a click on the value; idling the looper lets the dialog show before it
     * is fetched.
     */
    private static Dialog open(DateSelectView view) {
        view.getTvValue().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Drags the wheel up by one item and waits until it settles. */
    private static void dragUpOneItem(DatePickerView wheel) throws InterruptedException {
        // The test takes one item's pitch as 2.8 times the wheel's smallest text size and drags
        // 0.6 of it, expecting the wheel to settle one item on.
        float pitch = wheel.minTextSize * 2.8f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 100 - pitch * 0.6f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 100 - pitch * 0.6f, 0));
        // Up to 100 rounds of 10 ms while a scroll task runs or an offset remains; the looper is
        // then idled for a further second so pending updates land.
        for (int i = 0; i < 100 && (wheel.scrollTask != null || wheel.scrollOffset != 0); i++) {
            Thread.sleep(10); // the wheel settles from a real timer thread
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void pickedDateIsHandedBackAsTextAndCode() throws InterruptedException {
        DateSelectView view = dateView();
        Dialog dialog = open(view);
        DatePickerView day = dialog.findViewById(R.id.dp_day);
        // The dialog shows dates only, with the hour wheel hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.dp_hour).getVisibility());
        // The day wheel opens on "01", matching the preset date.
        assertEquals("01", day.items.get(day.selectedIndex));

        dragUpOneItem(day);
        dialog.findViewById(R.id.dp_confirm).performClick();

        // One item up moves day 01 to day 02, in both the text and the code.
        assertEquals("2024-05-02", view.getSelectText());
        assertEquals("20240502", view.getSelectCode());
    }

    @Test
    public void dateBeforeTheStartTimeIsRefused() {
        DateSelectView view = dateView();
        // A start time after the chosen date makes the confirm fail; the code stays at 20240501.
        view.setStartTime("2024-06-01");
        open(view).findViewById(R.id.dp_confirm).performClick();

        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("20240501", view.getSelectCode());
    }
}
