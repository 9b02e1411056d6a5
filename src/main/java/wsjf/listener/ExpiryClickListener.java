/*
 * Handles a tap on a list item by checking the item's remaining validity in YXQX. An expired item,
 * at zero or less, gets a timeout confirm dialog whose confirm closes the order through
 * ConfirmCallback mode 0. Otherwise WsjfQrActivity opens with the item's order details and the
 * time still left.
 */
package wsjf.listener;

import android.content.Intent;
import android.view.View;

import com.lanbenex.ssfw.root.activity.business.wsjf.WsJfListActivity;
import com.lanbenex.ssfw.root.activity.business.wsjf.WsjfQrActivity;
import com.lanbenex.ssfw.root.net.response.WsjfListResponse;
import com.lanbenex.susong.sz.R;

import dialog.ConfirmDialog;

import java.util.Objects;

public final class ExpiryClickListener implements View.OnClickListener {
    public final WsJfListActivity activity;
    public final WsjfListResponse.SSFINFOSBean.WJLISTBean item;
    public final int position;

    @Override
    public final void onClick(View view) {
        WsJfListActivity activity2 = this.activity;
        WsjfListResponse.SSFINFOSBean.WJLISTBean wjlistBean = this.item;
        int i = this.position;
        int i2 = WsJfListActivity.DEFAULT_POS;
        Objects.requireNonNull(activity2);
        // parseInt throws NumberFormatException on a non-numeric YXQX, and nothing here catches
        // it.
        if (Integer.parseInt(wjlistBean.getYXQX()) <= 0) {
            ConfirmDialog dialog = new ConfirmDialog(activity2.activity, activity2.getString(R.string.tip), activity2.getString(R.string.wsjf_tip_dd_time_out));
            dialog.setOnConfirm(new ConfirmCallback(activity2, i, dialog, 0));
            dialog.show();
            return;
        }
        Intent intent = new Intent(activity2.activity, WsjfQrActivity.class);
        intent.putExtra("title", activity2.getIntent().getStringExtra("title"));
        intent.putExtra("ddh", wjlistBean.getDDH());
        // AMOUNT is parsed as a double and rendered with two decimals, so "12.5" becomes "12.50".
        // String.format uses the default locale, so the decimal separator can vary.
        intent.putExtra("je", String.format("%.2f", Double.valueOf(wjlistBean.getAMOUNT())));
        intent.putExtra("lb", activity2.queryType);
        // Remaining seconds subtract the whole seconds elapsed since the list was loaded: YXQX 900
        // with 120500 ms elapsed gives 900 - 120 = 780. The result can be zero or negative for an
        // old list, since only the raw YXQX is checked above.
        intent.putExtra("sySj", Integer.parseInt(wjlistBean.getYXQX()) - ((int) ((System.currentTimeMillis() - activity2.lastLoadTime) / 1000)));
        androidx.core.content.ContextCompat.startActivity(activity2.activity, intent, null);
    }

    public ExpiryClickListener(WsJfListActivity activity2, WsjfListResponse.SSFINFOSBean.WJLISTBean item2, int position2) {
        this.activity = activity2;
        this.item = item2;
        this.position = position2;
    }
}
