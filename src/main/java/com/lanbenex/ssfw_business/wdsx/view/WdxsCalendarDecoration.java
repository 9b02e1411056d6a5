/*
 * Spaces the list rows: 20 dp above the first item only and 15 dp below every item.
 */
package com.lanbenex.ssfw_business.wdsx.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanbenex.ssfw_commonlib.util.DimensionUtil;

public class WdxsCalendarDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Layout position decides which row counts as first.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = DimensionUtil.dip2px(parent.getContext(), 20);
        } else {
            outRect.top = 0;
        }
        outRect.bottom = DimensionUtil.dip2px(parent.getContext(), 15);
    }
}
