/*
 * Click listener that finishes GuangchangGyfwListActivity, returning to the screen beneath it.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.view.View;

/** The back arrow closes the list. */
class GyfwBackListener implements View.OnClickListener {

    private final GuangchangGyfwListActivity activity;

    GyfwBackListener(GuangchangGyfwListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
