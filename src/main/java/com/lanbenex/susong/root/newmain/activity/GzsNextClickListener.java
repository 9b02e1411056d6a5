/*
 * Starts NewRegisterActivity and then finishes SsGzGzsActivity.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.content.Intent;
import android.view.View;

/** Read before registering: "next" goes on to the registration. */
class GzsNextClickListener implements View.OnClickListener {

    private final SsGzGzsActivity activity;

    GzsNextClickListener(SsGzGzsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, NewRegisterActivity.class));
        // Finishing takes the rules screen off the back stack, so going back from registration
        // skips it.
        activity.finish();
    }
}
