/*
 * Sets the popup's name and ID number text boxes to empty; the activity's stored filters and the
 * list stay as they are until a search runs.
 */
package com.lanbenex.ssfw_business.sxbg.activity;

import android.view.View;

/**
 * Empties the popup's name and ID number.
 */
class PopupCleanClickListener implements View.OnClickListener {
    private final SxbgListActivity activity;

    PopupCleanClickListener(SxbgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nameEdit.setText("");
        activity.idNumberEdit.setText("");
    }
}
