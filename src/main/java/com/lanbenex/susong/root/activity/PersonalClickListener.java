/*
 * Tap handler that hands the click straight to the activity's showPersonalCode; it keeps no state
 * of its own.
 */
package com.lanbenex.susong.root.activity;

import android.view.View;

/** Shows the personal information code. */
class PersonalClickListener implements View.OnClickListener {

    private final MsdActivity activity;

    PersonalClickListener(MsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPersonalCode();
    }
}
