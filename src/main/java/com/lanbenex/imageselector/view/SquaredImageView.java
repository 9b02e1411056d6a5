/*
 * Image view that is measured as usual, then made square by setting its height to its measured
 * width.
 */
package com.lanbenex.imageselector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

class SquaredImageView extends AppCompatImageView {

  public SquaredImageView(Context context) {
    super(context);
  }

  public SquaredImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The height from the first pass is dropped; a 300 px wide view ends up 300 px tall.
    int width = getMeasuredWidth();
    setMeasuredDimension(width, width);
  }
}
