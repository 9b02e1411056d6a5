/*
 * Opens the materials screen for the application at a fixed row of the list.
 */
package com.lanbenex.ssfw_business.wysq.cssq.activity;

import android.content.Intent;
import android.view.View;

/**
 * A row's materials button: opens the application's materials.
 */
class CsSqMaterialsClickListener implements View.OnClickListener {
    private final CsSqListActivity activity;
    /**
     * Fixed when the listener is made but read from dataList only at tap time, so the index must
     * still be valid then.
     */
    private final int position;

    CsSqMaterialsClickListener(CsSqListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CsClListActivity.class);
        // The application's id travels as the "id" extra.
        intent.putExtra("id", activity.dataList.get(position).getId());
        activity.startActivity(intent);
    }
}
