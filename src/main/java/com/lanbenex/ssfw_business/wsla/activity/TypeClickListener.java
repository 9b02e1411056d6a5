package com.lanbenex.ssfw_business.wsla.activity;

import android.view.View;

/**
 * The type field (kind of party or agent): its codes are fetched once, then offered again from the dialog.
 */
class TypeClickListener implements View.OnClickListener {

    private final AddDsrDlrActivity activity;

    TypeClickListener(AddDsrDlrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.optionPicker1 == null) {
            activity.loadDictionaryAgentKind();
        } else {
            activity.optionPicker1.show();
        }
    }
}
