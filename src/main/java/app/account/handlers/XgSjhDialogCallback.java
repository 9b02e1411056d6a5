/*
 * Bridges the code-request button of a DxYzmView to XgSjhActivity.requestVerifyCode. The mode
 * chosen at construction picks which flag is passed.
 */
package app.account.handlers;

import com.lanbenex.ssfw.root.activity.user.grzx.XgSjhActivity;
import com.lanbenex.ssfw.root.view.DxYzmView;

public final class XgSjhDialogCallback implements DxYzmView.OnGetCodeListener {

    public final int mode;
    public final XgSjhActivity activity;

    public XgSjhDialogCallback(XgSjhActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onGetCode() {

        // Mode 0 passes true and every other mode passes false, so only 0 is special.
        switch (mode) {
            case 0:
                this.activity.requestVerifyCode(true);
                return;
            default:
                this.activity.requestVerifyCode(false);
        }

    }

}
