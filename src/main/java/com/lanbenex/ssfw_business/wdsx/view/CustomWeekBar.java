/*
 * Weekday header for the calendar, inflated from custom_week_bar whose children are cast to
 * TextView and treated as columns in display order. The library calls onWeekStartChange to relabel
 * the columns and onDateSelected to move the selected state from the previous column to the new
 * one.
 */
package com.lanbenex.ssfw_business.wdsx.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.lanbenex.ssfw_business.R;

public class CustomWeekBar extends WeekBar {

    /**
     * Starts at 0, so the first selection clears column 0 before marking the new column.
     */
    private int mPreSelectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(0xffffffff);
    }

    /**
     * 选中日期时，更新星期栏的选中状态
     *
     * @param calendar 选中的日期
     */
    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        getChildAt(mPreSelectedIndex).setSelected(false);
        int currentSelectedIndex = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(currentSelectedIndex).setSelected(true);
        mPreSelectedIndex = currentSelectedIndex;
    }

    /**
     * 周起始日改变时，刷新星期文字
     *
     * @param weekStart 周起始日
     */
    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setText(getWeekString(i, weekStart));
        }
    }

    /**
     * weekStart 1 maps column i to weeks[i]; 2 shifts one on with wrap (column 0 shows weeks[1],
     * column 6 shows weeks[0]); any other value shifts one back (column 0 shows weeks[6]).
     */
    private String getWeekString(int index, int weekStart) {
        String[] weeks = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        if (weekStart == 1) {
            return weeks[index];
        } else if (weekStart == 2) {
            return weeks[index == 6 ? 0 : index + 1];
        } else {
            return weeks[index == 0 ? 6 : index - 1];
        }
    }
}
