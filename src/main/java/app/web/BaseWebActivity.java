/*
 * Shows a web page in a WebView under a top bar with back and close buttons. createBinding
 * inflates the layout and checks that each required child view is present; initViews and onResume
 * cast binding to the ActivityBaseWebBinding that createBinding builds. initViews stores the
 * top-bar views in the public fields, configures the WebView, and installs the clients and
 * optional script bridge from overridable factory methods. onResume sizes a spacer view to the
 * navigation bar when one takes screen space. The back button and the back key both step back
 * through WebView history before the activity is closed.
 */
package app.web;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbenex.susong.sz.R;

import app.binding2.ActivityBaseWebBinding;
import app.signature.BaseActivity;
import app.util.UiUtils;
import app.viewmodel.BaseViewModel;
import androidx.viewbinding.ViewBinding;
import support.KeyboardAdjuster;

public abstract class BaseWebActivity<T extends BaseViewModel> extends BaseActivity {

    public RelativeLayout topBar;
    public TextView titleView;
    public WebView webView;

    /**
     * A null title shows empty text and takes the long-title branch. Titles shorter than 10
     * characters are centred with no padding. Longer titles are vertically centred with 80dp of
     * left padding and 20dp of right padding, converted to pixels at the current density; for
     * example, 80dp at density 2.0 becomes 160 px.
     */
    public void updateTitle(String title) {
        titleView.setText(title == null ? "" : title);

        if (title != null && title.length() < 10) {
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(0, 0, 0, 0);
        } else {
            titleView.setGravity(Gravity.CENTER_VERTICAL);
            titleView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, activity.getResources().getDisplayMetrics()), 0,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, activity.getResources().getDisplayMetrics()), 0);
        }
    }

    /**
     * Detects a navigation bar by comparing the full physical screen metrics with the app's
     * display metrics plus the status bar. Because this runs on every resume, a change in
     * orientation or bar visibility is picked up when the activity returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);
        int realHeight  = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Dimensions of the device screen.
        int displayHeight  = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        // Height of status bar.
        Resources resources = getResources();
        // The status bar height comes from the platform's own dimension resource, looked up by
        // name in the android package.
        int statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen",
                "android"));
        // Calculate real dimension difference for a bottom and a right navigation bar.
        int resultHeight = realHeight - (displayHeight + statusBarHeight);
        // A side navigation bar, as in landscape, shows up as extra width rather than extra
        // height.
        int resultWidth = realWidth - displayWidth;

        // See if nav bar is present via difference in device and real dimensions.
        boolean hasNav = resultWidth > 0 || resultHeight > 0;

        // Example: real height 2400, display height 2200 and status bar 80 give resultHeight 120.
        // Because that is above 0, the spacer is shown; when both differences are 0 or less, it is
        // hidden.
        if (hasNav) {
            ((ActivityBaseWebBinding) binding).view.setVisibility(View.VISIBLE);
            // Height of navigation bar.
            Resources rs = activity.getResources();
            int navigationBarHeight = rs.getDimensionPixelSize(rs.getIdentifier("navigation_bar_height", "dimen", "android"));
            // This cast holds only while the spacer sits directly inside a LinearLayout; under any
            // other parent type it throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((ActivityBaseWebBinding) binding).view.getLayoutParams();
            params.height = navigationBarHeight;
            ((ActivityBaseWebBinding) binding).view.setLayoutParams(params);
        } else {
            ((ActivityBaseWebBinding) binding).view.setVisibility(View.GONE);
        }
    }

    /**
     * Each lookup sets missingId before it runs, so if a view is absent the exception below names
     * the first one not found. The WebView is configured only when all six views exist, and the
     * method then returns early. The views with ids funImg, funTv and top are checked for presence
     * but not kept.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        UiUtils.setStatusBarDark(activity, true);
        // The top bar views are looked up from the root of the activity layout.
        View root = ((ActivityBaseWebBinding) binding).rootLayout;
        int missingId = R.id.back;
        ImageView backButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.back);
        if (backButton != null) {
            missingId = R.id.cha;
            ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.cha);
            if (closeButton != null) {
                missingId = R.id.funImg;
                if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.funImg) != null) {
                    missingId = R.id.funTv;
                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.funTv) != null) {
                        missingId = R.id.rl_top;
                        RelativeLayout topLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.rl_top);
                        if (topLayout != null) {
                            missingId = com.airbnb.lottie.R.id.title;
                            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.airbnb.lottie.R.id.title);
                            if (title != null) {
                                missingId = R.id.top;
                                if (androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.top) != null) {
                                    // Close always finishes the activity, whatever the page
                                    // history; back steps through history first.
                                    closeButton.setOnClickListener(v -> finish());
                                    backButton.setOnClickListener(v -> goBackOrFinish());

                                    topBar = topLayout;
                                    titleView = title;
                                    // Points to the same WebView instance the binding holds, so
                                    // subclasses can reach it through this field.
                                    webView = ((ActivityBaseWebBinding) binding).webView;

                                    new KeyboardAdjuster(this);
                                    UiUtils.setStatusBarDark(this, true);
                                    ((ActivityBaseWebBinding) binding).webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                    ((ActivityBaseWebBinding) binding).webView.getSettings().setJavaScriptEnabled(true);
                                    ((ActivityBaseWebBinding) binding).webView.getSettings().setSupportZoom(false);
                                    ((ActivityBaseWebBinding) binding).webView.getSettings().setBuiltInZoomControls(false);
                                    ((ActivityBaseWebBinding) binding).webView.getSettings().setUseWideViewPort(true);
                                    ((ActivityBaseWebBinding) binding).webView.getSettings().setLoadWithOverviewMode(true);
                                    ((ActivityBaseWebBinding) binding).webView.getSettings().setAppCacheEnabled(true);
                                    ((ActivityBaseWebBinding) binding).webView.getSettings().setDomStorageEnabled(true);
                                    ((ActivityBaseWebBinding) binding).webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                                    ((ActivityBaseWebBinding) binding).webView.getSettings().setLoadWithOverviewMode(true);
                                    ((ActivityBaseWebBinding) binding).webView.setWebViewClient(createWebViewClient());
                                    ((ActivityBaseWebBinding) binding).webView.setWebChromeClient(createChromeClient());
                                    ((ActivityBaseWebBinding) binding).webView.removeJavascriptInterface("searchBoxJavaBridge_");
                                    ((ActivityBaseWebBinding) binding).webView.removeJavascriptInterface("accessibility");
                                    ((ActivityBaseWebBinding) binding).webView.removeJavascriptInterface("accessibilityTraversal");
                                    // In this class createJsBridge returns null, so no bridge is
                                    // added. An override that returns an object exposes it to page
                                    // script under the name "android". It is called twice here,
                                    // once for the null test and once for the object that gets
                                    // registered.
                                    if(createJsBridge() != null) {
                                        ((ActivityBaseWebBinding) binding).webView.addJavascriptInterface(createJsBridge(), "android");
                                    }
                                    ((ActivityBaseWebBinding) binding).webView.getSettings().setSavePassword(false);
                                    ((ActivityBaseWebBinding) binding).webView.getSettings().setAllowFileAccess(false);
                                    ((ActivityBaseWebBinding) binding).webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the numeric id is turned into its resource name for
        // the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without a parent, then checks the six required children in order, using the same
     * missingId pattern as initViews. The root is cast to LinearLayout, so the layout's top
     * element must be one.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_base_web, null, false);
        int missingId = R.id.bottom_navigationBar;
        View bottomBar = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.bottom_navigationBar);
        if (bottomBar != null) {
            missingId = R.id.ll_error;
            LinearLayout errorLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.ll_error);
            if (errorLayout != null) {
                missingId = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.progressBar);
                if (progressBar != null) {
                    missingId = R.id.rl_web;
                    RelativeLayout webContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.rl_web);
                    if (webContainer != null) {
                        missingId = R.id.tv_error_reload;
                        TextView reloadView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tv_error_reload);
                        if (reloadView != null) {
                            missingId = R.id.web_view;
                            WebView pageView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.web_view);
                            if (pageView != null) {
                                return new ActivityBaseWebBinding((LinearLayout) root, bottomBar, errorLayout, progressBar,
                                        webContainer, reloadView, pageView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int INITIAL_VALUE = 0;
    /**
     * Closing the activity happens only when the WebView has no earlier page to return to.
     */
    public final void goBackOrFinish() {
        if (((ActivityBaseWebBinding) binding).webView.canGoBack()) {
            ((ActivityBaseWebBinding) binding).webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Hook for subclasses. Returning null, as here, leaves the page without a script bridge.
     */
    public Object createJsBridge() {
        return null;
    }

    /**
     * Ties page-load progress to the layout's progress bar. It reads binding, so it must only be
     * called after the binding exists, as initViews does.
     */
    public WebChromeClient createChromeClient() {
        return new ProgressChromeClient(((ActivityBaseWebBinding) binding).progressBar);
    }

    /**
     * Hook for subclasses to supply their own URL handling; initViews installs whatever this
     * returns.
     */
    public WebViewClient createWebViewClient() {
        return new ActivityUrlClient();
    }

    public void loadPage(String url){
        ((ActivityBaseWebBinding) binding).webView.loadUrl(url);
    }

    /**
     * Uses the outer activity's activity field to start intents for external app links.
     */
    public class ActivityUrlClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning false for a null URL leaves the WebView to handle the navigation itself.
            if (url == null) return false;
            try {
                // Each listed scheme prefix is sent to the system as an ACTION_VIEW intent.
                // Returning true stops the WebView from trying to load a scheme it cannot display.
                if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto:")
                        || url.startsWith("tel:") || url.startsWith("dianping://") || url.startsWith("taobao://")
                        || url.startsWith("openapp.jdmobile://")) {
                    // App schemes are handed to the system; a missing target app is ignored.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    androidx.core.content.ContextCompat.startActivity(activity, intent, null);
                    return true;
                }
            } catch (Exception e) {
                // Any exception, such as ActivityNotFoundException from starting the intent, is
                // swallowed. Returning true here means the link is simply dropped.
                return true;
            }
            // All other URLs are loaded explicitly into the same WebView, so plain links stay
            // inside the page view rather than opening a browser.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // runOnUiThread runs the action at once when already on the UI thread. Because
        // super.onBackPressed is never called, goBackOrFinish alone decides whether the activity
        // closes.
        runOnUiThread(() -> goBackOrFinish());
    }
}
