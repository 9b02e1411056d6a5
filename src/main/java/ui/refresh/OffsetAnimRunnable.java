/*
 * Runs a decelerating ValueAnimator, kept in J0, from the layout's c to fraction times h0 over the
 * given duration, passing each value to b(value, true) on the kernel w0. At the start it sets k to
 * half the measured width and sends PullDownToRefresh. At the end it clears J0, sends
 * ReleaseToRefresh unless y0 already holds it, and calls p().
 */
package ui.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import refreshapi.RefreshKernel;
import transform.ErrorInfo;

public class OffsetAnimRunnable implements Runnable {
    public final SmartRefreshLayout refreshLayout;
    public final float fraction;
    public final int duration;

    public OffsetAnimRunnable(SmartRefreshLayout refreshLayout, float fraction, int duration) {
        this.refreshLayout = refreshLayout;
        this.fraction = fraction;
        this.duration = duration;
    }

    @Override
    public void run() {
        SmartRefreshLayout refreshLayout = this.refreshLayout;
        // The int cast truncates the product: c 0, h0 200 and fraction 0.5 animate from 0 to 100,
        // while fraction 0.333 ends at 66.
        refreshLayout.J0 = ValueAnimator.ofInt(refreshLayout.c, (int) (refreshLayout.h0 * this.fraction));
        this.refreshLayout.J0.setDuration((long) this.duration);
        this.refreshLayout.J0.setInterpolator(new DecelerateInterpolator());
        this.refreshLayout.J0.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                RefreshKernel kernel = OffsetAnimRunnable.this.refreshLayout.w0;
                // The animator was built with ofInt, so each animated value is an Integer.
                int intValue = ((Integer) animation.getAnimatedValue()).intValue();
                ((com.scwang.smartrefresh.layout.SmartRefreshLayout.h_2) kernel).b(intValue, true);
            }
        });
        this.refreshLayout.J0.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                refreshLayout.k = OffsetAnimRunnable.this.refreshLayout.getMeasuredWidth() / 2;
                RefreshKernel kernel = OffsetAnimRunnable.this.refreshLayout.w0;
                ErrorInfo state = ErrorInfo.PullDownToRefresh;
                ((com.scwang.smartrefresh.layout.SmartRefreshLayout.h_2) kernel).e(state);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                refreshLayout.J0 = null;
                ErrorInfo state = refreshLayout.y0;
                ErrorInfo targetInfo = ErrorInfo.ReleaseToRefresh;
                // The check stops ReleaseToRefresh from being sent again when y0 already equals
                // it.
                if (state != targetInfo) {
                    ((com.scwang.smartrefresh.layout.SmartRefreshLayout.h_2) refreshLayout.w0).e(targetInfo);
                }
                refreshLayout.p();
            }
        });
        this.refreshLayout.J0.start();
    }
}
