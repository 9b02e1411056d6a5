package com.lanbenex.commonview.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A pull-to-refresh layout: it holds a {@link Pullable} content view (with the head and load-more
 * views the layouts put beside it). A pull down from the content's top asks its listener to
 * refresh, a pull up from its end asks it to load more; the screen ends either with
 * {@link #refreshFinish} or {@link #loadmoreFinish}.
 */
public class PullToRefreshLayout extends LinearLayout {

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /** How far a finger must pull, in pixels, before a refresh or load starts. */
    private static final int PULL_DISTANCE = 100;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private OnRefreshListener listener;
    private float downY;
    private boolean refreshing;
    private boolean loading;

    public PullToRefreshLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Starts a refresh as if the user had pulled the content down. */
    public void autoRefresh() {
        if (refreshing || listener == null) {
            return;
        }
        refreshing = true;
        listener.onRefresh(this);
    }

    public void refreshFinish(int refreshResult) {
        refreshing = false;
    }

    public void loadmoreFinish(int refreshResult) {
        loading = false;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private Pullable content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Pullable) {
                return (Pullable) child;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            float dy = ev.getY() - downY;
            Pullable pullable = content();
            if (dy > PULL_DISTANCE && (pullable == null || pullable.isAtTop()) && !refreshing) {
                refreshing = true;
                listener.onRefresh(this);
            } else if (dy < -PULL_DISTANCE && (pullable == null || pullable.isAtBottom()) && !loading) {
                loading = true;
                listener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
