/*
 * A ListView that tells the pull-to-refresh container whether its content sits fully at the top or
 * the bottom, so a pull can start only at an edge. Two lock flags force either answer to false,
 * and an empty list counts as being at both edges.
 */
package com.lanbenex.commonview.pulltorefresh.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.lanbenex.commonview.pulltorefresh.Pullable;

public class PullableListView extends ListView implements Pullable {

	/**
	 * When true, isAtTop returns false whatever the scroll position. bottomLocked does the same
	 * for isAtBottom.
	 */
	private boolean topLocked = false;
	private boolean bottomLocked = false;

	public PullableListView(Context context) {
		super(context);
	}

	public PullableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	public void setTopLocked(boolean lock){
		this.topLocked = lock;
	}
	@Override
	public boolean isAtTop() {
		if(topLocked)
			return false;
		if(getCount() == 0){
			return true;
		}
		// The first row must be the adapter's first item and be scrolled fully into view, with a
		// top offset of zero or more.
		if (getFirstVisiblePosition() == 0
				&& getChildAt(0).getTop() >= 0) {
			return true;
		} else{
			return false;
		}
	}

    public void setBottomLocked(boolean lock){
        this.bottomLocked = lock;
    }

	@Override
	public boolean isAtBottom() {
		if(bottomLocked)
			return false;
		if(getCount() == 0){
			return true;
		}
		// The child index is the last visible position minus the first visible one, because
		// children are indexed from the first visible row. A null check guards against no child
		// being at that index.
		if (getLastVisiblePosition() == getCount() -1
				&& getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()) != null
				&& getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()).getBottom() <= getMeasuredHeight())
			return true;
		return false;
	}

}
