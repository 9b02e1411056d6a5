/*
 * Launches WsjfQrActivity for an existing order with the same extras OrderNoCallback sends for a
 * new one.
 */
package com.lanbenex.ssfw_business.wsjf.activity;

import android.content.Intent;
import android.view.View;

import com.lanbenex.ssfw_business.wsjf.bean.WsjfListResponse;

/** "去支付" on a pending order: opens the order screen with its number, amount and time left. */
class QzfClickListener implements View.OnClickListener {
    private final WsjfListActivity activity;
    private final int position;

    QzfClickListener(WsjfListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        WsjfListResponse.SSFINFOSBean.WJLISTBean item = activity.dataList.get(position);
        Intent intent = new Intent(activity, WsjfQrActivity.class);
        intent.putExtra("title", activity.getIntent().getStringExtra("title"));
        intent.putExtra("ddh", item.getDDH());
        // AMOUNT is formatted with two decimals in the default locale, so 12.5 becomes "12.50".
        intent.putExtra("je", String.format("%.2f", item.getAMOUNT()));
        intent.putExtra("lb", activity.requestType);
        // The time left is parsed from YXQX as an int, for example "900" to 900.
        intent.putExtra("sysj", Integer.parseInt(item.getYXQX()));
        activity.startActivity(intent);
    }
}
