package com.lanbenex.ssfw_business.wsla.activity;

import android.view.View;

/**
 * The nationality field: its codes are fetched once, then offered again from the dialog.
 */
class CountryClickListener implements View.OnClickListener {

    private final AddDsrDlrActivity activity;

    CountryClickListener(AddDsrDlrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.optionPicker4 == null) {
            activity.loadDictionaryKind00005();
        } else {
            activity.optionPicker4.show();
        }
    }
}
