/*
 * Finishes GuangchangXxListActivity when its back control is tapped. No result is set.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.view.View;

/** The back arrow closes the list. */
class XxBackListener implements View.OnClickListener {

    private final GuangchangXxListActivity activity;

    XxBackListener(GuangchangXxListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
