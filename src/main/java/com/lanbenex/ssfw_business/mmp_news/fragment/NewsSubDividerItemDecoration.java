/*
 * Paints a drawable divider across the RecyclerView's padded width under each attached child,
 * after the children are drawn so it lies on top of them.
 */
package com.lanbenex.ssfw_business.mmp_news.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanbenex.ssfw_business.R;

public class NewsSubDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public NewsSubDividerItemDecoration(Context context) {
        mDivider = context.getResources().getDrawable(R.drawable.news_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts at the edge of the child's bottom margin and is as tall as the
            // drawable's intrinsic height; for example, bottom 200, margin 8 and height 2 span 208
            // to 210. No space is reserved through item offsets, so it overlaps whatever lies
            // below.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
