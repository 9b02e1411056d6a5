package com.lanbenex.susong.root.activity;

import android.content.Intent;
import android.view.View;

import com.lanbenex.biometricprompt.shoushiprint.ui.ShoushiPrintActivity;

/**
 * The fingerprint switch: on turns it off; off asks for the fingerprint first, and while the
 * gesture lock is on, for the gesture before that (request 103).
 */
class DlfsFingerClickListener implements View.OnClickListener {

    private final DlfsSelectActivity activity;

    DlfsFingerClickListener(DlfsSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fingerEnabled) {
            activity.settings.setLoginType("null");
            activity.refreshCheckStates();
        } else if (activity.gestureEnabled) {
            Intent i = new Intent(activity, ShoushiPrintActivity.class);
            i.putExtra("isCheckMode", true);
            activity.startActivityForResult(i, 103);
        } else {
            activity.fingerPrompt.authenticate(new DlfsFingerVerifyCallback(activity));
        }
    }
}
