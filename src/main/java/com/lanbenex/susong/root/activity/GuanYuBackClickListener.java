/*
 * Click handler for the about screen's back control; finishing the activity returns to the screen
 * beneath it.
 */
package com.lanbenex.susong.root.activity;

import android.view.View;

/**
 * Closes the about screen.
 */
public final class GuanYuBackClickListener implements View.OnClickListener {
    public final GuanYuActivity activity;

    public GuanYuBackClickListener(GuanYuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
