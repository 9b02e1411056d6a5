package com.lanbenex.susong.root.newmain.activity;

import android.view.View;

/** The back arrow closes the list of more functions. */
class MoreFunBackListener implements View.OnClickListener {

    private final MoreFunActivity activity;

    MoreFunBackListener(MoreFunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
