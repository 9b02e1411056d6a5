// Stand-in for com.haibin:calendarview's month page (served by no registry): draws the shown
// month as 6 rows of 7 days through the hooks a subclass overrides, and selects the day tapped.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class MonthView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    /**
     * These colours and the 14sp text size are fixed here. In the library the month view's paints
     * take their colours and sizes from the CalendarView's XML attributes.
     */
    protected Paint mCurMonthTextPaint = textPaint(0xff333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xffcccccc);
    protected Paint mSchemeTextPaint = textPaint(0xff333333);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mCurDayTextPaint = textPaint(Color.WHITE);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    CalendarView calendarView;

    public MonthView(Context context) {
        super(context);
        mSelectedPaint.setColor(0xff2381f3);
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        return paint;
    }

    /** Draws the selected day's background; true lets the scheme be drawn too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    protected boolean isSelected(Calendar calendar) {
        return calendar.equals(calendarView.getSelectedCalendar());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The row height is fixed at 48dp here. The library takes it from the CalendarView's
        // calendar height attribute instead.
        int height = (int) (6 * 48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
        mItemHeight = h / 6;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Calendar> days = calendarView.grid();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = calendarView.schemeOf(day) != null;
            Calendar drawn = hasScheme ? calendarView.schemeOf(day) : day;
            boolean selected = isSelected(day);
            boolean drawScheme = hasScheme;
            if (selected) {
                drawScheme = onDrawSelected(canvas, drawn, x, y, hasScheme) && hasScheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, drawn, x, y);
            }
            onDrawText(canvas, drawn, x, y, hasScheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int column = Math.min(6, (int) (event.getX() / mItemWidth));
            int row = Math.min(5, (int) (event.getY() / mItemHeight));
            calendarView.select(calendarView.grid().get(row * 7 + column), true);
        }
        return true;
    }
}
