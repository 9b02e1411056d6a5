package com.lanbenex.susong.root.activity;

import android.content.Intent;
import android.view.View;

import com.lanbenex.biometricprompt.shoushiprint.ui.ShoushiPrintActivity;

/**
 * The gesture switch: on asks for the gesture before turning it off (request 101); off opens
 * the screen that sets a new one (request 102).
 */
class DlfsGestureClickListener implements View.OnClickListener {

    private final DlfsSelectActivity activity;

    DlfsGestureClickListener(DlfsSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, ShoushiPrintActivity.class);
        i.putExtra("isCheckMode", activity.gestureEnabled);
        activity.startActivityForResult(i, activity.gestureEnabled ? 101 : 102);
    }
}
