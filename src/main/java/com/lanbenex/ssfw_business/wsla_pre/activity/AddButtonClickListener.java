/*
 * Forwards a title-bar tap to openAddAddress, the same call AddAddressClickListener makes from the
 * empty list.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

/**
 * "新增" in the title bar.
 */
class AddButtonClickListener implements View.OnClickListener {

    private final SddzqrListActivity activity;

    AddButtonClickListener(SddzqrListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAddAddress();
    }
}
