package com.lanbenex.ssfw_business.ccsb.activity;

import android.view.View;

/**
 * The declaration form editor's back arrow: closes it.
 */
class CcsbbBackListener implements View.OnClickListener {
    private final CcsbbEditActivity activity;

    CcsbbBackListener(CcsbbEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
