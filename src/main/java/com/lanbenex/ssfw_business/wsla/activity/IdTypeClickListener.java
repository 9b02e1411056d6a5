package com.lanbenex.ssfw_business.wsla.activity;

import android.view.View;

/**
 * The id type field: its codes are fetched once, then offered again from the dialog.
 */
class IdTypeClickListener implements View.OnClickListener {

    private final AddDsrDlrActivity activity;

    IdTypeClickListener(AddDsrDlrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.optionPicker2 == null) {
            activity.loadDictionaryKind00015();
        } else {
            activity.optionPicker2.show();
        }
    }
}
