/*
 * When the attached animation ends, it stamps A0 with the current time and enters the Refreshing
 * state. It then calls onFailure on the listener in a0, or calls j(3000, true) if none is set.
 * Finally it reports onRefreshStart to r0, if set, with h0 and with n0 times h0 truncated to int.
 */
package ui.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import refreshapi.ClickListener;
import app.callback.ResultListener;
import transform.ErrorInfo;

public class RefreshStartListener extends AnimatorListenerAdapter {
    public final SmartRefreshLayout refreshLayout;

    public RefreshStartListener(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        refreshLayout.A0 = System.currentTimeMillis();
        refreshLayout.o(ErrorInfo.Refreshing);
        ResultListener refreshListener = refreshLayout.a0;
        if (refreshListener != null) {
            refreshListener.onFailure(refreshLayout);
        } else {
            refreshLayout.j(3000, true);
        }
        ClickListener listener = refreshLayout.r0;
        if (listener != null) {
            listener.onRefreshStart(refreshLayout, refreshLayout.h0, (int) (refreshLayout.n0 * refreshLayout.h0));
        }
    }
}
