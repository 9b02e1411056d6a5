package com.lanbenex.ssfw_business.dajy.activity;

import android.view.View;

/**
 * The apply button: a complete form sends its attachments, then the application.
 */
class SubmitClickListener implements View.OnClickListener {
    private final DajySqXqActivity activity;

    SubmitClickListener(DajySqXqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateForm()) {
            activity.uploadFiles();
        }
    }
}
