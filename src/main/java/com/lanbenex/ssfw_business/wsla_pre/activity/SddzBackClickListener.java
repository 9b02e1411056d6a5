/*
 * Closes the address form via finish(); nothing entered is saved or confirmed on this path.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

/**
 * The back arrow of the address form.
 */
class SddzBackClickListener implements View.OnClickListener {

    private final SddzAddEditActivity activity;

    SddzBackClickListener(SddzAddEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
