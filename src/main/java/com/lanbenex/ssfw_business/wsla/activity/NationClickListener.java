package com.lanbenex.ssfw_business.wsla.activity;

import android.view.View;

/**
 * The nation field: its codes are fetched once, then offered again from the dialog.
 */
class NationClickListener implements View.OnClickListener {

    private final AddDsrDlrActivity activity;

    NationClickListener(AddDsrDlrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.optionPicker6 == null) {
            activity.loadDictionaryKind00004();
        } else {
            activity.optionPicker6.show();
        }
    }
}
