/*
 * Opens the materials screen for one row of the appeal list, passing that row's id as the "id"
 * extra.
 */
package com.lanbenex.ssfw_business.wysq.sssq.activity;

import android.content.Intent;
import android.view.View;

/**
 * A row's materials button: opens the application's materials.
 */
class SsSqListMaterialClickListener implements View.OnClickListener {
    private final SsSqListActivity activity;
    private final int position;

    SsSqListMaterialClickListener(SsSqListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SsClListActivity.class);
        // The row is read from dataList when the click happens, so position must still point at
        // the same row at that time.
        intent.putExtra("id", activity.dataList.get(position).getId());
        activity.startActivity(intent);
    }
}
