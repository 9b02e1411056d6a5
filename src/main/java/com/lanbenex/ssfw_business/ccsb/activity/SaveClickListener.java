package com.lanbenex.ssfw_business.ccsb.activity;

import android.view.View;

/**
 * The editor's save button: a complete form is sent to be made into the declaration PDF.
 */
class SaveClickListener implements View.OnClickListener {
    private final CcsbbEditActivity activity;

    SaveClickListener(CcsbbEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            activity.savePdfRequest();
        }
    }
}
