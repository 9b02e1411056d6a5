/*
 * Closes the petition form via finish(); nothing entered is submitted or saved on this path.
 */
package com.lanbenex.ssfw_business.wsxf.activity;

import android.view.View;

/** The form's back arrow. */
class BackClickListener implements View.OnClickListener {
    private final WsxfSqActivity activity;

    BackClickListener(WsxfSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
