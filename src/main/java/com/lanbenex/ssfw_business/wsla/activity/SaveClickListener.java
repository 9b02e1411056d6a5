package com.lanbenex.ssfw_business.wsla.activity;

import android.view.View;

/**
 * "保存": a complete form is added to (or replaces its entry in) the filing's list.
 */
class SaveClickListener implements View.OnClickListener {

    private final AddDsrDlrActivity activity;

    SaveClickListener(AddDsrDlrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateForm()) {
            activity.submitForm();
            activity.finish();
        }
    }
}
