/*
 * Serves two screens, and the constructor that ran decides which. Mode 0, on the list screen, asks
 * whether to close the order at position. Mode 1, on the payment screen, makes the tapped payment
 * method the single checked one. target holds either activity and is cast back in the matching
 * branch.
 */
package wsjf.listener;

import android.view.View;

import com.lanbenex.ssfw.root.activity.business.wsjf.WsJfListActivity;
import com.lanbenex.ssfw.root.activity.business.wsjf.WsjfQrActivity;
import com.lanbenex.ssfw.root.net.response.WsjfFsListResponse;
import com.lanbenex.susong.sz.R;

import app.web.DismissDialogAction;
import dialog.ConfirmDialog;

import java.util.Iterator;
import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors, to 0 with a WsJfListActivity and to 1 with a WsjfQrActivity,
     * so each cast below matches the stored target.
     */
    public final int mode;
    public final Object target;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                WsJfListActivity activity = (WsJfListActivity) this.target;
                int i = this.position;
                int i2 = WsJfListActivity.DEFAULT_POS;
                Objects.requireNonNull(activity);
                ConfirmDialog dialog = new ConfirmDialog(activity.activity, activity.getString(R.string.tip), activity.getString(R.string.wsjf_tip_dd_close));
                dialog.setCancelText(activity.getString(R.string.back));
                dialog.setOnCancel(new DismissDialogAction(dialog, 1));
                // Confirm hands the position to ConfirmCallback, which closes that item's order
                // and dismisses the dialog; the cancel button is relabelled with the back string.
                dialog.setOnConfirm(new ConfirmCallback(activity, i, dialog, 1));
                dialog.show();
                return;
            default:
                WsjfQrActivity qrActivity = (WsjfQrActivity) this.target;
                int i3 = this.position;
                int i4 = WsjfQrActivity.NO_RESULT;
                Iterator<WsjfFsListResponse.PAYLISTBean> it = qrActivity.items.iterator();
                // All flags are cleared first so that at most one payment method stays checked;
                // QrClickListener pays with the first checked one it finds.
                while (it.hasNext()) {
                    it.next().setCheck(false);
                }
                // An out-of-range position throws IndexOutOfBoundsException after the flags have
                // already been cleared.
                qrActivity.items.get(i3).setCheck(true);
                qrActivity.notifyDataChanged();
                return;
        }
    }

    public ItemClickListener(WsJfListActivity activity, int position2) {
        this.mode = 0;
        this.target = activity;
        this.position = position2;
    }

    public ItemClickListener(WsjfQrActivity qrActivity, int position2) {
        this.mode = 1;
        this.target = qrActivity;
        this.position = position2;
    }
}
