package com.lanbenex.ssfw_business.dcl.activity;

import android.view.View;

/**
 * The submit button: a complete form uploads its materials, then the application is sent.
 */
class SubmitClickListener implements View.OnClickListener {
    private final DclSqActivity activity;

    SubmitClickListener(DclSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateForm()) {
            activity.materialItems.clear();
            activity.uploadFiles();
        }
    }
}
