package com.lanbenex.susong.root.activity;

import android.view.View;

/** The back arrow closes the registration. */
class BackClickListener2 implements View.OnClickListener {

    private final RegisterActivity activity;

    BackClickListener2(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
