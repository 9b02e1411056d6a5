/*
 * Shows the fragment's tip dialog when the response succeeds and its data is the string true. The
 * dialog is built once, cached on the fragment, and not shown again while it is already visible. A
 * null or unsuccessful response does nothing.
 */
package app.home;

import callback.ChainedCallback;

import com.lanbenex.ssfw.root.net.response.GetHasLsPjResponse;
import com.lanbenex.ssfw.root.view.LsPjTipDialog;

public class PjTipCallback extends ChainedCallback {
    public final HomeFragment owner;

    public void handle(Object result) {
        GetHasLsPjResponse response = (GetHasLsPjResponse) result;
        if (response != null && response.isSuccessful() && "true".equals(response.getData())) {
            HomeFragment fragment = this.owner;
            if (fragment.tipDialog == null) {
                fragment.tipDialog = new LsPjTipDialog(this.owner.context);
            }

            if (!this.owner.tipDialog.isShowing()) {
                this.owner.tipDialog.show();
            }
        }

    }

    public PjTipCallback(HomeFragment owner) {
        this.owner = owner;
    }
}
