/*
 * Sends the user from the gesture check to the password login screen, which is named by a
 * class-name string, and closes this screen.
 */
package com.lanbenex.biometricprompt.shoushiprint.ui;

import android.content.Intent;
import android.view.View;

/** "Another way": leaves the gesture check for the password login screen. */
class ChangeTypeClickListener implements View.OnClickListener {

    private final ShoushiPrintActivity activity;

    ChangeTypeClickListener(ShoushiPrintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Because the target is a string, a missing or renamed screen fails only at run time, with
        // ActivityNotFoundException.
        intent.setClassName(activity, "com.lanbenex.susong.root.newmain.activity.NewLoginActivity");
        activity.startActivity(intent);
        // Finishing here stops the back key from returning to the gesture check.
        activity.finish();
    }
}
