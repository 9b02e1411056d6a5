/*
 * Forwards a tap to openAddAddress, the same call AddButtonClickListener makes, so both entry
 * points open one form.
 */
package com.lanbenex.ssfw_business.wsla_pre.activity;

import android.view.View;

/**
 * "前往新增送达地址" on the empty list.
 */
class AddAddressClickListener implements View.OnClickListener {

    private final SddzqrListActivity activity;

    AddAddressClickListener(SddzqrListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAddAddress();
    }
}
