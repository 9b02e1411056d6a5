package com.lanbenex.ssfw_business.djcl.activity;

import android.view.View;

/**
 * The submit button: a complete form uploads its materials, then the application is sent.
 */
class SubmitClickListener implements View.OnClickListener {
    private final DjclSqActivity activity;

    SubmitClickListener(DjclSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateForm()) {
            activity.materialList.clear();
            activity.uploadMaterials();
        }
    }
}
