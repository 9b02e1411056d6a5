package com.lanbenex.susong.root.activity;

import android.graphics.Color;

import com.lanbenex.biometricprompt.helper.FingerprintHelper;

/** The app's fingerprint lock: a match lets the user in (result 101), a miss is shown in red. */
class FingerCheckCallback implements FingerprintHelper.Callback {

    private final FingerCheckActivity activity;

    FingerCheckCallback(FingerCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceeded() {
        activity.setResult(101);
        activity.finish();
    }

    @Override
    public void onFailed(String message) {
        activity.hintText.setText(message);
        activity.hintText.setTextColor(Color.RED);
    }
}
