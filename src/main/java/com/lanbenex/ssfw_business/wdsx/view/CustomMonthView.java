/*
 * Draws the calendar library's month cells: the library calls onDrawSelected, onDrawScheme and
 * onDrawText for each day with the cell's top-left x,y, and the inherited mItemWidth and
 * mItemHeight give the cell size. A selected day gets a filled circle in the library's selected
 * paint, today gets a blue filled circle behind its number, and a day with a scheme that is
 * neither today nor selected gets a dot in its scheme colour below the number. Day numbers are
 * centred vertically from font metrics and shifted left by TEXT_OFFSET pixels.
 */
package com.lanbenex.ssfw_business.wdsx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.lanbenex.ssfw_commonlib.util.DimensionUtil;

public class CustomMonthView extends MonthView {

    private Paint mTextPaint = new Paint();
    /**
     * Its colour is replaced with each day's scheme colour before a dot is drawn, so the
     * constructor colour is only a starting value.
     */
    private Paint mSchemeBasicPaint = new Paint();
    private Paint mCurDayPaint = new Paint();

    /**
     * Passed to drawCircle as a radius in raw pixels, so the dot is 20 px across at every screen
     * density.
     */
    private static final float SCHEME_DOT_WIDTH = 10;
    /**
     * Circle radius is cell width divided by this; a 140 px wide cell gives a 40 px radius, an 80
     * px circle.
     */
    private static final float CIRCLE_SIZE_RATIO = 3.5f;

    /**
     * Day numbers are drawn this many pixels left of the cell's horizontal centre.
     */
    private static final int TEXT_OFFSET = 2;

    public CustomMonthView(Context context) {
        super(context);
        mTextPaint.setTextSize(DimensionUtil.dip2px(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xffed5353);
        mSchemeBasicPaint.setFakeBoldText(true);

        mCurDayPaint.setAntiAlias(true);
        mCurDayPaint.setStyle(Paint.Style.FILL);
        // Fill for today's circle, drawn in onDrawText behind the number.
        mCurDayPaint.setColor(Color.parseColor("#2381f3"));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // Same centre and radius as today's circle, so selecting a day puts its circle in the same
        // place.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mItemWidth / CIRCLE_SIZE_RATIO, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //不在当日 , 且没有被选中才绘制
        if (!calendar.isCurrentDay() && !isSelected(calendar)) {
            // Skipping today and the selected day keeps the dot off cells that already carry a
            // filled circle.
            mSchemeBasicPaint.setColor(calendar.getSchemeColor());
            drawScheme(canvas, x, y);
        }
    }

    /**
     * Baseline is half the font box height minus its bottom, added to the cell centre; with top
     * -30 and bottom 8 that is 38/2 - 8 = 11, so the baseline is centreY + 11 and the dot centre
     * is centreY + 24, below the day number.
     */
    private void drawScheme(Canvas canvas, int x, int y) {
        RectF rectF = new RectF(x, y, x + mItemWidth, y + mItemHeight);
        //使用画笔获取基线
        Paint.FontMetrics fontMetrics = mSchemeTextPaint.getFontMetrics();
        //计算相对位置
        float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + rectF.centerY();
        //在指定位置居中画scheme点
        canvas.drawCircle(rectF.centerX(), baseline + 13, SCHEME_DOT_WIDTH, mSchemeBasicPaint);
    }

    private float getTextWidth(String text) {
        return mTextPaint.measureText(text);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        RectF rectF = new RectF(x, y, mItemWidth + x, mItemHeight + y);
        //根据状态使用不同画笔
        if (isSelected) {
            //选中状态使用选中画笔
            Paint.FontMetrics fontMetrics = mSelectTextPaint.getFontMetrics();
            // No circle is drawn here because onDrawSelected has already filled the selected cell.
            float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + rectF.centerY();
            canvas.drawText(String.valueOf(calendar.getDay()), rectF.centerX() - TEXT_OFFSET, baseline, mSelectTextPaint);
        } else if (hasScheme) {
            // Today wins over month; other days of this month use the scheme text paint, days from
            // neighbouring months the other-month paint.
            Paint paint = calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint;
            //根据状态使用不同画笔+画笔获取基线
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            //计算相对位置
            float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + rectF.centerY();
            if (calendar.isCurrentDay()) {
                // Drawn before the text so the number appears on top of the circle.
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mItemWidth / CIRCLE_SIZE_RATIO, mCurDayPaint);
            }
            //在指定位置居中画出日的数字
            canvas.drawText(String.valueOf(calendar.getDay()), rectF.centerX() - TEXT_OFFSET, baseline, paint);
        } else {
            // Same choice as above, except days of this month without a scheme use the plain
            // current-month paint.
            Paint paint = calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            //根据状态使用不同画笔+画笔获取基线
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            //计算相对位置
            float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + rectF.centerY();
            if (calendar.isCurrentDay()) {
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mItemWidth / CIRCLE_SIZE_RATIO, mCurDayPaint);
            }
            //在指定位置居中画出日的数字
            canvas.drawText(String.valueOf(calendar.getDay()), rectF.centerX() - TEXT_OFFSET, baseline, paint);
        }
    }

    /**
     * Both lifecycle overrides only defer to the superclass; no setup or cleanup happens here.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
