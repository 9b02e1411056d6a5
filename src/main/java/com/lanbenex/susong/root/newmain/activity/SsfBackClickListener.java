package com.lanbenex.susong.root.newmain.activity;

import android.view.View;

/** The back arrow closes the choice of fees. */
class SsfBackClickListener implements View.OnClickListener {

    private final SsfSelectActivity activity;

    SsfBackClickListener(SsfSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
