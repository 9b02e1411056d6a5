/*
 * Click handler for the two buttons of YyCxGzsActivity, chosen by mode. Mode 0 moves on only after
 * the gzsView check is set. Any other mode just closes the screen.
 */
package app.account.handlers;

import android.view.View;

import com.lanbenex.ssfw.root.activity.user.grzx.WdQmActivity;
import com.lanbenex.ssfw.root.activity.user.grzx.YyCxGzsActivity;
import com.lanbenex.susong.sz.R;

import app.util.UiUtils;

public final class YyCxGzsClickListener implements View.OnClickListener {

    public final int mode;
    public final YyCxGzsActivity activity;

    public YyCxGzsClickListener(YyCxGzsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0:
                YyCxGzsActivity activity1 = this.activity;
                // The showCheck flag of gzsView gates the move on. While it is unset, the user
                // gets the gzs_please_read toast and stays on this screen.
                if (activity1.binding.gzsView.showCheck) {
                    androidx.savedstate.d_2.f(activity1.activity, WdQmActivity.class);
                    activity1.finish();
                } else {
                    UiUtils.showToast(activity1.getString(R.string.gzs_please_read));
                }

                return;
            default:
                // Any mode other than 0 acts as a plain close.
                this.activity.finish();
        }

    }

}
