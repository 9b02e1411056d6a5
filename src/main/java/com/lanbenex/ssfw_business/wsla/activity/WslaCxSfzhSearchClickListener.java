package com.lanbenex.ssfw_business.wsla.activity;

import android.view.View;

/**
 * The search icon: the filings are queried again with what the two boxes hold.
 */
class WslaCxSfzhSearchClickListener implements View.OnClickListener {

    private final WslaCxListActivity activity;

    WslaCxSfzhSearchClickListener(WslaCxListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refresh();
    }
}
