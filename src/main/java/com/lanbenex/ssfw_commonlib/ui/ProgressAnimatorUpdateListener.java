package com.lanbenex.ssfw_commonlib.ui;

import android.animation.ValueAnimator;

/**
 * Draws each animated progress value (already in maxProgress units) on the bar.
 */
class ProgressAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final CircleProgressBar bar;

    ProgressAnimatorUpdateListener(CircleProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        bar.progress = (Integer) animation.getAnimatedValue();
        bar.invalidate();
    }
}
