package com.lanbenex.ssfw_business.dajy.activity;

import android.view.View;

/**
 * The back arrow of archive lending: closes it.
 */
class MainBackClickListener implements View.OnClickListener {
    private final DajyMainActivity activity;

    MainBackClickListener(DajyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
