/*
 * Gates saveAddress behind validateInput, so an incomplete form sends no save request; what the
 * user sees for a failed check is up to validateInput.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

/**
 * "保存": a complete form is stored.
 */
class SaveClickListener implements View.OnClickListener {

    private final SddzAddEditActivity activity;

    SaveClickListener(SddzAddEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            activity.saveAddress();
        }
    }
}
