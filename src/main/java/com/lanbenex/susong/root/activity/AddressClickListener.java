package com.lanbenex.susong.root.activity;

import android.view.View;

/** Shows the address code: first reads the user's confirmed addresses. */
class AddressClickListener implements View.OnClickListener {

    private final MsdActivity activity;

    AddressClickListener(MsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadAddressList();
    }
}
