/*
 * ScrollView that, once a listener is set, shows or hides a home fragment's top title on every
 * scroll change, based on how far the content has scrolled past the header. The listener is cast
 * to ActionHandler and its target to HomeFragment, so any other listener type makes the casts
 * throw.
 */
package com.lanbenex.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import app.handler.ActionHandler;
import app.home.HomeFragment;
import app.ui.holder2.HomeFragmentBinding;

public class CustomListenerScrollView extends ScrollView {
    public OnScrollListener onScrollListener;

    public CustomListenerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the constructor taking attributes hides the vertical scroll bar; the one taking
        // only a context leaves it enabled.
        setVerticalScrollBarEnabled(false);
    }

    public CustomListenerScrollView(Context context) {
        super(context);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // A listener that is not an ActionHandler whose target is a HomeFragment throws
            // ClassCastException on the first scroll.
            HomeFragment fragment = (HomeFragment) ((ActionHandler) onScrollListener).target;
            int flag = HomeFragment.DEFAULT_FLAG;
            HomeFragmentBinding binding = fragment.binding;
            // show the top title once the header has scrolled to within 35dp of its bottom
            int threshold = binding.header.getMeasuredHeight()
                    - (int) (fragment.context.getResources().getDisplayMetrics().density * 35.0F + 0.5);
            // Example: a 600px header at density 3 gives 35 * 3 + 0.5 = 105.5, truncated to 105,
            // so the threshold is 495 and a scroll offset of 495 or more shows the title.
            binding.topTitle.setVisibility(t >= threshold ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public interface OnScrollListener {
    }

}
