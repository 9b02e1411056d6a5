/*
 * Scales every page horizontally by a single factor that is fixed at construction.
 */
package com.youth.banner.transformer;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

public class CongGeTransformer implements ViewPager.PageTransformer {
    private float scaleX;

    public CongGeTransformer(float scaleSize) {
        this.scaleX = scaleSize;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // The position argument is ignored, so the scale never changes while swiping.
        page.setScaleX(scaleX);
    }
}
