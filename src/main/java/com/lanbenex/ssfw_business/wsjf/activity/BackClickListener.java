/*
 * Closes the order screen and returns to whichever screen started it, such as the fee list.
 */
package com.lanbenex.ssfw_business.wsjf.activity;

import android.view.View;

/** "返回" on the order screen. */
class BackClickListener implements View.OnClickListener {
    private final WsjfQrActivity activity;

    BackClickListener(WsjfQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
