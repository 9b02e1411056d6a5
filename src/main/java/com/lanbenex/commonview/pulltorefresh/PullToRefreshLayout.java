package com.lanbenex.commonview.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a Pullable content view: a pull down from its top refreshes, a pull up from its end loads
 * more. The listener does the work and reports back with refreshFinish / loadmoreFinish
 * (SUCCEED, FAIL or NO_DATA), which the status line above the content shows.
 */
public class PullToRefreshLayout extends LinearLayout {
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;
    public static final int NO_DATA = 2;

    /** What a pull starts. */
    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private OnRefreshListener listener;
    private final TextView statusView;
    private final int pullDistance;
    private float downY;
    private boolean busy;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        statusView = new TextView(context);
        statusView.setGravity(android.view.Gravity.CENTER);
        statusView.setVisibility(GONE);
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Starts a refresh as a pull down would. */
    public void autoRefresh() {
        if (listener != null && !busy) {
            busy = true;
            showStatus("正在刷新...");
            listener.onRefresh(this);
        }
    }

    private void loadMore() {
        if (listener != null && !busy) {
            busy = true;
            showStatus("正在加载...");
            listener.onLoadMore(this);
        }
    }

    public void refreshFinish(int result) {
        busy = false;
        showStatus(result == SUCCEED ? "刷新成功" : result == NO_DATA ? "暂无数据" : "刷新失败");
    }

    public void loadmoreFinish(int result) {
        busy = false;
        showStatus(result == SUCCEED ? "加载成功" : result == NO_DATA ? "没有更多数据了" : "加载失败");
    }

    private void showStatus(String text) {
        statusView.setText(text);
        statusView.setVisibility(VISIBLE);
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
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            Pullable content = content();
            return content != null && ((dy > pullDistance && content.isAtTop()) || (-dy > pullDistance && content.isAtBottom()));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > pullDistance) {
                autoRefresh();
            } else if (-dy > pullDistance) {
                loadMore();
            }
        }
        return true;
    }
}
