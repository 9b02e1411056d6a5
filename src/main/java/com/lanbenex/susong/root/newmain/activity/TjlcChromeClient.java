/*
 * Ties WebTjlcActivity's loading dialog to page progress. Any value below 100 shows the dialog,
 * and exactly 100 hides it.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows the loading dialog until the page has loaded. */
class TjlcChromeClient extends WebChromeClient {

    private final WebTjlcActivity activity;

    TjlcChromeClient(WebTjlcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            // The isShowing checks keep repeated progress callbacks from showing the dialog again
            // or dismissing it twice.
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
        } else if (!activity.loadingDialog.isShowing()) {
            activity.loadingDialog.show();
        }
    }
}
