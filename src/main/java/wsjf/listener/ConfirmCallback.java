/*
 * Runs as the confirm action of a ConfirmDialog: it closes the order of the list item at the
 * stored position and then dismisses the dialog. mode picks a switch branch, and both branches
 * perform the same two steps, so callers passing 0 or 1 get the same effect.
 */
package wsjf.listener;

import com.lanbenex.ssfw.root.activity.business.wsjf.WsJfListActivity;

import dialog.ConfirmDialog;
import kotlin.jvm.functions.Function0;

public final class ConfirmCallback implements Function0 {
    public final int mode;
    public final WsJfListActivity activity;
    public final int position;
    public final ConfirmDialog dialog;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                WsJfListActivity activity = this.activity;
                int i = this.position;
                ConfirmDialog dialog = this.dialog;
                int i2 = WsJfListActivity.DEFAULT_POS;
                // The item is looked up when confirm is pressed, so position must still be inside
                // activity.items or get throws IndexOutOfBoundsException.
                activity.closeOrder(activity.items.get(i));
                dialog.dismiss();
                // Returns null as the Function0 result, so the caller receives no value.
                return null;
            default:
                WsJfListActivity activity2 = this.activity;
                int i3 = this.position;
                ConfirmDialog dialog2 = this.dialog;
                int i4 = WsJfListActivity.DEFAULT_POS;
                activity2.closeOrder(activity2.items.get(i3));
                dialog2.dismiss();
                return null;
        }
    }

    public ConfirmCallback(WsJfListActivity activity, int i, ConfirmDialog dialog2, int mode2) {
        this.mode = mode2;
        this.activity = activity;
        this.position = i;
        this.dialog = dialog2;
    }
}
