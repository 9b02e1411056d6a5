/*
 * Animator listener that calls the layout's w() when the attached animation ends, whether it
 * finished normally or was cancelled.
 */
package ui.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshFinishListener extends AnimatorListenerAdapter {
    public final SmartRefreshLayout refreshLayout;

    public RefreshFinishListener(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        refreshLayout.w();
    }
}
