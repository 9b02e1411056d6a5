/*
 * Reads the popup's name and ID number, with outer spaces trimmed, into the activity's filter
 * fields, then closes the popup and reloads the list with them.
 */
package com.lanbenex.ssfw_business.sxbg.activity;

import android.view.View;

/**
 * The popup's search: its name and ID number filter the list.
 */
class PopupSearchClickListener implements View.OnClickListener {
    private final SxbgListActivity activity;

    PopupSearchClickListener(SxbgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.partyName = activity.nameEdit.getText().toString().trim();
        activity.idNumber = activity.idNumberEdit.getText().toString().trim();
        activity.searchPopup.dismiss();
        // The filters are stored before this call, so the reload already sees the new values.
        activity.refresh();
    }
}
