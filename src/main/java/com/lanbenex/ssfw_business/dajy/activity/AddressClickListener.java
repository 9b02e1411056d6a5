package com.lanbenex.ssfw_business.dajy.activity;

import android.view.View;

/**
 * The archive address: its choices are asked for the year shown.
 */
class AddressClickListener implements View.OnClickListener {
    private final DaSelectAhActivity activity;

    AddressClickListener(DaSelectAhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadDzList();
    }
}
