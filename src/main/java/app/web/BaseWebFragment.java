/*
 * Shows a web page inside a fragment, with a progress bar and no top bar. createBinding inflates
 * the fragment layout and checks that its five required children exist. setupViews then configures
 * the WebView, installs FragmentUrlClient, the chrome client from createChromeClient, and any
 * script bridge from createJsBridge. Unlike the activity version, the URL client is fixed rather
 * than supplied by an overridable factory method.
 */
package app.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbenex.susong.sz.R;

import app.binding2.ProgressWebViewBinding;
import app.signature.BaseFragment;
import app.viewmodel.BaseViewModel;
import androidx.viewbinding.ViewBinding;

public abstract class BaseWebFragment<T extends BaseViewModel> extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Reads binding, so it depends on the ProgressWebViewBinding built by createBinding already
     * being in place.
     */
    @Override
    public void setupViews(Bundle savedInstanceState) {
        WebView webView = ((ProgressWebViewBinding) binding).webView;
        ((ProgressWebViewBinding) binding).webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        ((ProgressWebViewBinding) binding).webView.getSettings().setJavaScriptEnabled(true);
        ((ProgressWebViewBinding) binding).webView.getSettings().setSupportZoom(false);
        ((ProgressWebViewBinding) binding).webView.getSettings().setBuiltInZoomControls(false);
        ((ProgressWebViewBinding) binding).webView.getSettings().setUseWideViewPort(true);
        ((ProgressWebViewBinding) binding).webView.getSettings().setLoadWithOverviewMode(true);
        ((ProgressWebViewBinding) binding).webView.getSettings().setAppCacheEnabled(true);
        ((ProgressWebViewBinding) binding).webView.getSettings().setDomStorageEnabled(true);
        ((ProgressWebViewBinding) binding).webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ((ProgressWebViewBinding) binding).webView.getSettings().setLoadWithOverviewMode(true);
        ((ProgressWebViewBinding) binding).webView.setWebViewClient(new FragmentUrlClient());
        ((ProgressWebViewBinding) binding).webView.setWebChromeClient(createChromeClient());
        ((ProgressWebViewBinding) binding).webView.removeJavascriptInterface("searchBoxJavaBridge_");
        ((ProgressWebViewBinding) binding).webView.removeJavascriptInterface("accessibility");
        ((ProgressWebViewBinding) binding).webView.removeJavascriptInterface("accessibilityTraversal");
        // createJsBridge is called once for the null test and again for the object that is
        // registered. With the default null, no "android" object is exposed to page script.
        if(createJsBridge() != null) {
            ((ProgressWebViewBinding) binding).webView.addJavascriptInterface(createJsBridge(), "android");
        }
        ((ProgressWebViewBinding) binding).webView.getSettings().setSavePassword(false);
        ((ProgressWebViewBinding) binding).webView.getSettings().setAllowFileAccess(false);
        ((ProgressWebViewBinding) binding).webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Checks the five required children in order; missingId always holds the id being looked up,
     * so a failure names the first absent view. The root is cast to LinearLayout.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_base_web, null, false);
        int missingId = R.id.ll_error;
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
                            return new ProgressWebViewBinding((LinearLayout) root, errorLayout, progressBar, webContainer,
                                    reloadView, pageView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the numeric id is turned into its resource
        // name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hook for subclasses; the default null means setupViews adds no bridge.
     */
    public Object createJsBridge() {
        return null;
    }

    /**
     * The default ties load progress to the layout's progress bar, hiding it once the page reaches
     * 100.
     */
    public WebChromeClient createChromeClient() {
        return new ProgressChromeClient(((ProgressWebViewBinding) binding).progressBar);
    }

    /**
     * Starts external app links with the fragment's context field.
     */
    public class FragmentUrlClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning false for a null URL leaves the WebView to handle the navigation itself.
            if (url == null) return false;
            try {
                // Each listed scheme prefix is handed to the system as an ACTION_VIEW intent.
                // Returning true stops the WebView from loading it.
                if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto:")
                        || url.startsWith("tel:") || url.startsWith("dianping://") || url.startsWith("taobao://")
                        || url.startsWith("openapp.jdmobile://")) {
                    // App schemes are handed to the system; a missing target app is ignored.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    androidx.core.content.ContextCompat.startActivity(context, intent, null);
                    return true;
                }
            } catch (Exception e) {
                // Any exception from building or starting the intent is swallowed, and true still
                // blocks the load.
                return true;
            }
            // Any other URL is loaded in this WebView instead of leaving the app.
            view.loadUrl(url);
            return true;
        }
    }
}
