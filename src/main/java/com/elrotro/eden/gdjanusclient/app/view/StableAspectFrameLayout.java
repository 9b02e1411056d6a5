/*
 * A FrameLayout that measures its height with the same spec it was given for width. It also reads
 * aspect_width and aspect_height integers from XML attributes, and each defaults to 1.
 */
package com.elrotro.eden.gdjanusclient.app.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.elrotro.eden.gdjanusclient.R;

public class StableAspectFrameLayout extends FrameLayout {

    /**
     * Both stay 1 when the view is built from code without attributes, or when the attribute is
     * missing.
     */
    private int aspectWidth = 1;
    private int aspectHeight = 1;

    public StableAspectFrameLayout(Context context) {
        this(context, null);
    }

    public StableAspectFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StableAspectFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractCustomAttrs(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StableAspectFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        extractCustomAttrs(context, attrs);
    }

    /**
     * Called from each constructor that takes attributes.
     */
    private void extractCustomAttrs(Context context, AttributeSet attrs) {
        if (attrs == null)
            return;

        TypedArray attributeArray = context.getResources().obtainAttributes(attrs, R.styleable.StableAspectFrameLayout);
        try {
            aspectWidth = attributeArray.getInteger(R.styleable.StableAspectFrameLayout_aspect_width, 1);
            aspectHeight = attributeArray.getInteger(R.styleable.StableAspectFrameLayout_aspect_height, 1);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            attributeArray.recycle();
        }
    }

    /**
     * Giving the width spec for both dimensions means an EXACTLY width of 300px also makes the
     * height an exact 300px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // height follows the width spec
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
