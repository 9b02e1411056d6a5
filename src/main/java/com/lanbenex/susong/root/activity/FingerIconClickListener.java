/*
 * Resets the hint to grey prompt text, which clears any red failure message from the last try,
 * then starts a fresh fingerprint check with a new callback that reports to the same screen.
 */
package com.lanbenex.susong.root.activity;

import android.graphics.Color;
import android.view.View;

/** Tapping the fingerprint icon listens for the finger again. */
class FingerIconClickListener implements View.OnClickListener {

    private final FingerCheckActivity activity;

    FingerIconClickListener(FingerCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hintText.setText("请验证指纹");
        activity.hintText.setTextColor(Color.GRAY);
        activity.fingerPrompt.authenticate(new FingerCheckCallback(activity));
    }
}
