/*
 * Opens ShareActivity's downloadUrl with an ACTION_VIEW intent, so the system chooses an app that
 * can show the address.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens the app's download page. */
class DownloadClickListener implements View.OnClickListener {

    private final ShareActivity activity;

    DownloadClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uri.parse takes the address as stored, without any checks here.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.downloadUrl)));
    }
}
