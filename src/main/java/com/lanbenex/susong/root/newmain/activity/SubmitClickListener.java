/*
 * Handles the submit button of NewRegisterActivity. fromRealNameFlow chooses which input is
 * validated and which submit runs, and AppSession.realNameAuthMode chooses whether a face check
 * comes first.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.content.Intent;
import android.view.View;

import com.lanbenex.susong.root.config.AppSession;
import com.lanbenex.susong.root.data.Constants;

/**
 * Registers, or completes the account's info; where the registration doubles as the real-name
 * check, the face check comes first (its answer arrives as request 101 or 102).
 */
class SubmitClickListener implements View.OnClickListener {

    private final NewRegisterActivity activity;

    SubmitClickListener(NewRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The real-name flow validates the complete-info input, and registration validates its own
        // form. A failed check returns before any request or screen change.
        boolean valid = activity.fromRealNameFlow ? activity.validateCompleteInput() : activity.validateRegisterInput();
        if (!valid) {
            return;
        }
        if (AppSession.realNameAuthMode) {
            Intent intent = new Intent();
            // The face screen is named by a class string, so renaming that class is not caught at
            // compile time.
            intent.setClassName(activity, "com.lanbenex.biometricprompt.faceverify.ui.FaceVerifyActivity");
            intent.putExtra("name", activity.nameInput.getInputText());
            intent.putExtra("id", activity.idNumberInput.getInputText());
            intent.putExtra("MMPUrl", Constants.MMP_IP + "/mmp");
            // For example, realNameAuthMode true with fromRealNameFlow false starts the check with
            // request 101. With fromRealNameFlow true it starts with 102, so the answer tells
            // which form it belongs to.
            activity.startActivityForResult(intent, activity.fromRealNameFlow ? 102 : 101);
        } else if (activity.fromRealNameFlow) {
            activity.submitCompleteInfo();
        } else {
            activity.submitRegister();
        }
    }
}
