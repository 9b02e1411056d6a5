/*
 * Shows a web page from the intent's url extra or a fixed fallback address, and lets the page go
 * back, close, download a file or start an external app through a custom-scheme link. The sptj
 * overloads build that link and pass it to launchUri. launchUri opens a matching app, or, when
 * none is installed, offers an installer download in the same confirmation dialog used for files.
 */
package com.lanbenex.ssfw.root.activity.web;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;

import com.lanbenex.susong.sz.R;
import support.PathUtils;
import app.viewmodel.BaseViewModel;
import app.viewmodel.DefaultViewModel;
import app.web.WebViewActivity;

public class WebWdTjActivity extends WebViewActivity<DefaultViewModel> {

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        updateTitle(TextUtils.isEmpty(title)?"":title);
        String url = getIntent().getStringExtra("url");

        if (!TextUtils.isEmpty(url)) {
            loadPage(url);
        } else {
            webView.loadUrl("https://court-mediation.example/lassen/party/h5/#/medaiton/medationList");
        }
    }

    @Override
    public void initViewModel(BaseViewModel viewModel) {

    }

    @Override
    public Object createJsBridge() {
        return new WebWdTjJsBridge();
    }

    @Override
    public WebViewClient createWebViewClient() {
        return new WebViewClient();
    }

    public class WebWdTjJsBridge {

        // Opens the video mediation app, or offers its installer when it is missing.
        public final void launchUri(String url){
            // The URI is parsed as an intent, limited to browsable targets and stripped of any
            // explicit component or selector, so only an installed activity that handles the link
            // can resolve it; any parse or launch exception is printed and swallowed, and the page
            // stays as it is.
            try{
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                ResolveInfo info = getPackageManager()
                        .resolveActivity(intent, 0);
                // No resolving activity means no installed app handles the link, so the installer
                // is offered instead of starting an intent that would fail.
                if (info == null) {
                    showConfirmDialog(
                            "https://ng-lassenvideo.oss-cn-hangzhou.aliyuncs.com/app/trialmobile.apk",
                            "YunWu.apk",
                            getString(R.string.install_yun_wu_app)
                    );
                } else {
                    androidx.core.content.ContextCompat.startActivity(activity, intent, null);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void back() {
            onBackPressed();
        }

        @JavascriptInterface
        public void close() {
            finish();
        }

        @JavascriptInterface
        public void sptj(String command) {
            launchUri("trailmobile://www.elrotro.com?key="+command);
        }

        @JavascriptInterface
        public void sptj() {
            launchUri("trailmobile://www.elrotro.com?key=");
        }

        @JavascriptInterface
        public void download(String url,String fileName,String suffix) {
            showConfirmDialog(
                    url,
                    PathUtils.join(fileName,".",suffix),
                    getString(R.string.need_download_file)
            );
        }
    }
}
