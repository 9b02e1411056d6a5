/*
 * Reports WebView page-load progress through either a dialog or a progress bar, depending on which
 * constructor is used. from records that choice, and target holds the widget, which
 * onProgressChanged casts back. At 100 the widget is dismissed or hidden; below 100 it is shown,
 * and the bar is also given the current value.
 */
package app.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lanbenex.fast_ui.dialog.SimpleProgressDialog;

public class ProgressChromeClient extends WebChromeClient {

    // 0: progress shown by a dialog, 1: progress shown by a progress bar
    public final int from;
    /**
     * This field is public and can be changed. Assigning a widget of the other kind than from
     * expects makes the cast in onProgressChanged throw ClassCastException.
     */
    public Object target;

    public ProgressChromeClient(SimpleProgressDialog target) {
        this.from = 0;
        this.target = target;
    }

    public ProgressChromeClient(ProgressBar target) {
        this.from = 1;
        this.target = target;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only 0 selects the dialog path; any other value of from takes the progress-bar path.
        switch (this.from) {
            case 0:
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    ((SimpleProgressDialog) target).dismiss();
                } else {
                    ((SimpleProgressDialog) target).show();
                }
                break;
            default:
                // For example, 45 shows the bar at 45, while 100 hides it without updating the
                // value.
                if (newProgress == 100) {
                    ((ProgressBar) target).setVisibility(View.GONE);
                } else {
                    ((ProgressBar) target).setVisibility(View.VISIBLE);
                    ((ProgressBar) target).setProgress(newProgress);
                }
                break;
        }
    }

}
