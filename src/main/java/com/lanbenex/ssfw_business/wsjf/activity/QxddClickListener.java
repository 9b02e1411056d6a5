/*
 * Guards order cancellation with a confirm prompt; only the positive button reaches closeOrder.
 */
package com.lanbenex.ssfw_business.wsjf.activity;

import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;

/** "取消订单" on a pending order: asks first, then closes the order. */
class QxddClickListener implements View.OnClickListener {
    private final WsjfListActivity activity;
    private final int position;

    QxddClickListener(WsjfListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final ConfirmDialog dialog = new ConfirmDialog(activity, "提示", "确定取消该订单吗？");
        dialog.setNegativeButton("返回", new NotPaidClickListener(null, dialog));
        dialog.setPositiveButton("确定", view -> {
            dialog.dismiss();
            // The order is looked up by the bound position only when confirmed, from whatever
            // dataList holds at that moment. The prompt is dismissed first.
            activity.closeOrder(activity.dataList.get(position));
        });
        dialog.show();
    }
}
