/*
 * Opens the materials screen for one row of the recusal list, passing that row's id as the "id"
 * extra.
 */
package com.lanbenex.ssfw_business.wysq.hbsq.activity;

import android.content.Intent;
import android.view.View;

/**
 * A row's materials button: opens the application's materials.
 */
class HbSqListClClickListener implements View.OnClickListener {
    private final HbSqListActivity activity;
    private final int position;

    HbSqListClClickListener(HbSqListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HbClListActivity.class);
        // The row is read from dataList when the click happens, not when the listener is made, so
        // position must still point at the same row at that time.
        intent.putExtra("id", activity.dataList.get(position).getId());
        activity.startActivity(intent);
    }
}
