/*
 * Opens DclDetailActivity for the order tapped in the list.
 */
package com.lanbenex.ssfw_business.dcl.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped order opens its details, handed on as "data".
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    private final DclListActivity activity;

    ItemClickListener(DclListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, DclDetailActivity.class);
        // position indexes researchList directly, so the adapter's rows must keep that list's
        // order. The item travels as an Intent extra, so its type must be one putExtra accepts.
        intent.putExtra("data", activity.researchList.get(position));
        activity.startActivity(intent);
    }
}
