/*
 * Click listener for SsGzGzsActivity: mode 0 calls finishWithResult, and every other mode just
 * calls finish.
 */
package app.account.handlers;

import android.view.View;

import com.lanbenex.ssfw.root.activity.user.grzx.SsGzGzsActivity;

public final class SsGzGzsClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; any value but 0 takes the default branch.
     */
    public final int mode;
    public final SsGzGzsActivity activity;

    public SsGzGzsClickListener(SsGzGzsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finishWithResult();
                break;
            default:
                activity.finish();
        }
    }
}
