/*
 * Loads the home URL into the fragment's WebView and exposes a JavaScript bridge to the page.
 * setStatusBarDark(false) is applied on setup, when the fragment is shown again, and on start
 * while it is visible. The bridge's downloadImg asks for confirmation, then hands off to
 * ImageSaveAction for the download.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;

import com.lanbenex.ssfw.root.activity.web.WebGcActivity;
import com.lanbenex.susong.sz.R;

import app.binding2.ProgressWebViewBinding;
import dialog.ConfirmDialog;
import app.cytaza.UrlConstants;
import app.signature.BaseFragment;
import app.util.UiUtils;
import app.viewmodel.BaseViewModel;
import app.viewmodel.DefaultViewModel;
import app.web.BaseWebFragment;
import app.web.DismissDialogAction;
import app.web.ProgressChromeClient;

public class WebFragment extends BaseWebFragment<DefaultViewModel> {

    public WebFragment() {
    }

    @Override
    public void setupViews(Bundle bundle) {
        super.setupViews(bundle);
        UiUtils.setStatusBarDark(this.getActivity(), false);
        String url = UrlConstants.homeUrl;
        ((ProgressWebViewBinding) this.binding).webView.loadUrl(url);
    }

    @Override
    public void onViewModelReady(BaseViewModel viewModel) {
    }

    @Override
    public Object createJsBridge() {
        return new JsBridge();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            UiUtils.setStatusBarDark(this.getActivity(), false);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // onHiddenChanged fires only when the hidden state changes, so a visible fragment that
        // starts gets the status bar call here.
        if (!this.isHidden()) {
            UiUtils.setStatusBarDark(this.getActivity(), false);
        }

    }

    @Override
    public WebChromeClient createChromeClient() {
        return new ProgressChromeClient(this.progressDialog);
    }

    public class JsBridge {
        public final WebFragment owner;

        private JsBridge() {
            this.owner = WebFragment.this;
        }

        @JavascriptInterface
        public void downloadImg(String fileName, String imageUrl) {
            WebFragment fragment = WebFragment.this;
            Context context = fragment.context;
            String title = fragment.getString(R.string.tip);
            String message = WebFragment.this.getString(R.string.need_download_gzh_code);
            ConfirmDialog dialog = new ConfirmDialog(context, title, message);
            // Confirming runs ImageSaveAction with the image URL and file name that the page
            // supplied.
            dialog.setPositiveAction(new ImageSaveAction(this, dialog, imageUrl, fileName));
            dialog.setNegativeAction(new DismissDialogAction(dialog, 5));
            // The dialog is built here but shown through runOnUiThread, since bridge calls do not
            // arrive on the UI thread.
            fragment.getActivity().runOnUiThread(dialog::show);
        }

        @JavascriptInterface
        public void intentMore() {
            BaseFragment fragment = WebFragment.this;
            Context context = fragment.context;
            androidx.savedstate.d_2.f(context, WebGcActivity.class);
        }
    }
}
