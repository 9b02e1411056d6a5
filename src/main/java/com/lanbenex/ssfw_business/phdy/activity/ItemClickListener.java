/*
 * Opens PhdyDetailsActivity for the tapped row, passing that row's element of dataList under the
 * key "data".
 */
package com.lanbenex.ssfw_business.phdy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped application opens its details, handed on as "data".
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    private final PhdyListActivity activity;

    ItemClickListener(PhdyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, PhdyDetailsActivity.class);
        // position indexes dataList directly, so the rows of the list view must line up one to one
        // with dataList.
        intent.putExtra("data", activity.dataList.get(position));
        activity.startActivity(intent);
    }
}
