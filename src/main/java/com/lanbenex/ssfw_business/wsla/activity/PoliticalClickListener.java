package com.lanbenex.ssfw_business.wsla.activity;

import android.view.View;

/**
 * The political affiliation field: its codes are fetched once, then offered again from the dialog.
 */
class PoliticalClickListener implements View.OnClickListener {

    private final AddDsrDlrActivity activity;

    PoliticalClickListener(AddDsrDlrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.optionPicker5 == null) {
            activity.loadDictionaryKind00008();
        } else {
            activity.optionPicker5.show();
        }
    }
}
