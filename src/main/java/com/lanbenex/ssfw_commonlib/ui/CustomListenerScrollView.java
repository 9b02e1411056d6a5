/*
 * Extends ScrollView so that every vertical scroll offset change is passed to one optional
 * listener. The listener is set or replaced through setOnScrollListener.
 */
package com.lanbenex.ssfw_commonlib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以监听滑动的 ScrollView
 *
 */

public class CustomListenerScrollView extends ScrollView {
    private OnScrollListener scrollListener;

    public CustomListenerScrollView(Context context) {
        super(context);
    }

    /**
     * The vertical scrollbar is hidden only when the view is built from XML attributes, not with
     * the single-argument constructor.
     */
    public CustomListenerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 隐藏滚动条
        setVerticalScrollBarEnabled(false);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Only the new vertical offset t is passed on. Horizontal and previous offsets are
            // dropped.
            scrollListener.onScrolled(t);
        }
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface OnScrollListener {
        void onScrolled(int scrollY);
    }

}
