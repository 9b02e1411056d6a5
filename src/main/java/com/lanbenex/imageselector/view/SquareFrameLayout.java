/*
 * Frame layout that lets its parent measure it as usual, then sets its own height equal to the
 * measured width, making it square.
 */
package com.lanbenex.imageselector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

  public SquareFrameLayout(Context context) {
    super(context);
  }

  public SquareFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Children keep the sizes from the first pass; only this view's height changes.
    int width = getMeasuredWidth();
    setMeasuredDimension(width, width);
  }
}
