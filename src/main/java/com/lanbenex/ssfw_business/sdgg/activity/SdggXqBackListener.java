/*
 * Closes SdggXqActivity when its back button is tapped.
 */
package com.lanbenex.ssfw_business.sdgg.activity;

import android.view.View;

/**
 * The back button of the notice's detail.
 */
class SdggXqBackListener implements View.OnClickListener {
    private final SdggXqActivity activity;

    SdggXqBackListener(SdggXqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No result is set, so a caller waiting for one gets RESULT_CANCELED.
        activity.finish();
    }
}
