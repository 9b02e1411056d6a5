/*
 * Holds exactly one of the two forms, set by the chosen constructor, and sends each tap to that
 * form's own check and send methods.
 */
package com.lanbenex.ssfw_business.xsjb.activity;

import android.view.View;

/** The submit button of either clue form: sends it once it passes the checks. */
class SubmitClickListener implements View.OnClickListener {
    private final XsjbSqActivity sqActivity;
    private final XsjbSzSqActivity szSqActivity;

    SubmitClickListener(XsjbSqActivity activity) {
        this.sqActivity = activity;
        this.szSqActivity = null;
    }

    SubmitClickListener(XsjbSzSqActivity activity) {
        this.sqActivity = null;
        this.szSqActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each form has its own pair of methods, validateInput then submitTicket, or validateForm
        // then submitClue. A false check sends nothing.
        if (sqActivity != null) {
            if (sqActivity.validateInput()) {
                sqActivity.submitTicket();
            }
        } else if (szSqActivity.validateForm()) {
            szSqActivity.submitClue();
        }
    }
}
