/*
 * Starts the gesture screen in check mode, so the current gesture must be drawn first. The result
 * comes back to the settings activity under request code 104, which sets it apart from the 101 to
 * 103 requests the other switches send.
 */
package com.lanbenex.susong.root.activity;

import android.content.Intent;
import android.view.View;

import com.lanbenex.biometricprompt.shoushiprint.ui.ShoushiPrintActivity;

/** Changing the gesture: the old one first (request 104), then a new one. */
class DlfsResetGestureClickListener implements View.OnClickListener {

    private final DlfsSelectActivity activity;

    DlfsResetGestureClickListener(DlfsSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, ShoushiPrintActivity.class);
        i.putExtra("isCheckMode", true);
        activity.startActivityForResult(i, 104);
    }
}
