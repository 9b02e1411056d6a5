package com.lanbenex.susong.root.newmain.activity;

import android.view.View;

/** The back arrow closes the share screen. */
class BackClickListener2 implements View.OnClickListener {

    private final ShareActivity activity;

    BackClickListener2(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
