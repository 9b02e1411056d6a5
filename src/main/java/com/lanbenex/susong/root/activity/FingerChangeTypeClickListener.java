/*
 * Cancels the pending fingerprint prompt first so it stops listening, then opens the password
 * login and finishes the check screen, so going back does not return to it.
 */
package com.lanbenex.susong.root.activity;

import android.content.Intent;
import android.view.View;

import com.lanbenex.susong.root.newmain.activity.NewLoginActivity;

/** "Another way": leaves the fingerprint check for the password login screen. */
class FingerChangeTypeClickListener implements View.OnClickListener {

    private final FingerCheckActivity activity;

    FingerChangeTypeClickListener(FingerCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fingerPrompt.cancel();
        activity.startActivity(new Intent(activity, NewLoginActivity.class));
        activity.finish();
    }
}
