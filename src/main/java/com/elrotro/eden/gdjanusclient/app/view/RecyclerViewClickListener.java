/*
 * Turns raw touch events on a RecyclerView into item tap and long-press callbacks. A
 * GestureDetector receives every event from onInterceptTouchEvent and finds the row under the
 * touch point with findChildViewUnder. It then reports that row's view and layout position to the
 * OnItemClickListener.
 */
package com.elrotro.eden.gdjanusclient.app.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerViewClickListener implements RecyclerView.OnItemTouchListener {
    private OnItemClickListener mListener;
    private GestureDetector mGestureDetector;

    public RecyclerViewClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on empty space between or past the rows finds no child, so the method
                // returns false and nothing is reported.
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && mListener != null) {
                    mListener.onItemClick(childView, recyclerView.getChildLayoutPosition(childView));
                    return true;
                }
                return false;
            }
            public void onLongPress(MotionEvent e) {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && mListener != null) {
                    // The return value does not matter here, so a long press is reported without
                    // taking over the rest of the gesture.
                    mListener.onItemLongClick(childView, recyclerView.getChildLayoutPosition(childView));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        // This returns true only when the detector reports a consumed event, such as a tap on a
        // row. That takes the gesture away from the children, and the empty onTouchEvent below
        // then ignores the rest.
        if (mGestureDetector.onTouchEvent(e)) {
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnItemClickListener {
        /**
         * 点击
         * @param childView 点击了哪一行的视图
         * @param position 这一行对应的position
         */
        void onItemClick(View childView, int position);

        /**
         * 长按
         * @param childView 点击了哪一行的视图
         * @param position 这一行对应的position
         */
        void onItemLongClick(View childView, int position);
    }
}
