package com.lanbenex.biometricprompt.faceverify.ui;

import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * With camera, storage and audio granted, the verification opens at once when the screen was
 * handed a name and a valid id number (once per screen); else the user fills them in and presses
 * the button.
 */
class GrantedAction implements Action<List<String>> {

    private final FaceVerifyActivity activity;

    GrantedAction(FaceVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        if (activity.started || !activity.isInputValid()) {
            return;
        }
        activity.started = true;
        activity.submitButton.performClick();
    }
}
