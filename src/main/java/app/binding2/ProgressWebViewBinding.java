/*
 * View binding that pairs a progress bar with a WebView under a root linear layout. Of the six
 * constructor arguments, only the root, the progress bar and the WebView are kept. The extra
 * linear layout, relative layout and title text are accepted and dropped, and getRoot returns the
 * root layout.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  public ProgressWebViewBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout ll,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlTop, @NonNull TextView title,
      @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
