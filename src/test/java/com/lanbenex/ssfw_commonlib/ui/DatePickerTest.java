/*
 * Tests the date selection of SingleSelectView and the wheel view. The first test confirms the
 * dialog's default day, then sets a max date earlier than today and expects a rejection toast with
 * the old value kept. The second measures a wheel, drags it up by 100 pixels and expects the
 * listener to report the next item.
 */
package com.lanbenex.ssfw_commonlib.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.customdatepicker.bottom.DatePickerView;
import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import court.Await;

@RunWith(RobolectricTestRunner.class)
public class DatePickerTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void dateFieldTakesThePickedDayWithinItsMaxDate() {
        // Built from attributes so the view acts as a date field with a label, as a layout would
        // declare it.
        SingleSelectView view = new SingleSelectView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.key, "开庭日期").addAttribute(R.attr.is_select_date, "true").build());
        // Confirming without moving the wheels is expected to give today in this format.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

        view.findViewById(R.id.tv_value).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dp_confirm).performClick();
        assertEquals(today, view.getSelectText());
        assertEquals(today, view.getSelectCode());

        // A max date in the past makes today too late, so the second confirm must show the limit
        // toast and keep the earlier value.
        view.setCompareMaxDate("2000-01-01");
        view.findViewById(R.id.tv_value).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dp_confirm).performClick();
        assertEquals("不能晚于2000-01-01", ShadowToast.getTextOfLatestToast());
        assertEquals(today, view.getSelectText());
    }

    @Test
    public void wheelSwipedUpOneRowReportsTheNextItem() throws InterruptedException {
        DatePickerView wheel = new DatePickerView(activity, null);
        // An exact 300 by 700 size gives the wheel a fixed height, so a 100 pixel drag maps to a
        // known number of rows.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            items.add("0" + i);
        }
        wheel.setData(items);
        // Starting at "05", a move of one row upward should select "06".
        wheel.setSelected("05");
        // A one-element array lets the anonymous listener store the text it receives.
        final String[] selected = {null};
        wheel.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                selected[0] = text;
            }
        });

        long now = SystemClock.uptimeMillis();
        // Down at y 350, then move and up at y 250, drags upward by 100 pixels; all three events
        // share one timestamp.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 350, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 150, 250, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 150, 250, 0));
        // The selection is reported only after the wheel settles, so the test waits for the
        // callback.
        Await.until(() -> selected[0] != null);
        assertEquals("06", selected[0]);
    }
}
