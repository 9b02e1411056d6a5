/*
 * Opens the detail screen for the tapped row, passing the xfxxList element at that position as the
 * "data" extra, so the position must index xfxxList and the list must match the adapter's rows.
 */
package com.lanbenex.ssfw_business.wsxf.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** A tapped petition opens its details. */
class ListItemClickListener implements AdapterView.OnItemClickListener {
    private final WsxfListActivity activity;

    ListItemClickListener(WsxfListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.startActivity(new Intent(activity, WsxfDetailsActivity.class)
                .putExtra("data", activity.xfxxList.get(position)));
    }
}
