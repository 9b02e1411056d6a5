package com.lanbenex.ssfw_commonlib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The full-size picture of the photo screen.
 */
public class MatrixImageView extends ImageView {

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
