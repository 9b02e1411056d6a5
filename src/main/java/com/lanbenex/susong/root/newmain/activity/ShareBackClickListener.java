/*
 * Finishes ShareActivity when its back control is tapped. No result is set for the screen that
 * opened it.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.view.View;

/** The back arrow closes the share screen. */
class ShareBackClickListener implements View.OnClickListener {

    private final ShareActivity activity;

    ShareBackClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
