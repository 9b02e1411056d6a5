/*
 * Shows a web page from the intent's url extra, or a fixed fallback address when that extra is
 * empty, with a bridge that lets the page go back, close the screen or offer a file download.
 */
package com.lanbenex.ssfw.root.activity.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;

import com.lanbenex.susong.sz.R;
import support.PathUtils;
import app.viewmodel.BaseViewModel;
import app.viewmodel.DefaultViewModel;
import app.web.WebViewActivity;

public class WebSqTjActivity extends WebViewActivity<DefaultViewModel> {

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        updateTitle(TextUtils.isEmpty(title)?"":title);
        String url = getIntent().getStringExtra("url");

        if (!TextUtils.isEmpty(url)) {
            loadPage(url);
        }else{
            webView.loadUrl("https://court-mediation.example/lassen/party/h5/#/medaiton/medationApply");
        }
    }

    @Override
    public void initViewModel(BaseViewModel viewModel) {

    }

    @Override
    public Object createJsBridge() {
        return new WebSqTjJsBridge();
    }

    @Override
    public WebViewClient createWebViewClient() {
        // A plain WebViewClient keeps link navigation inside this web view instead of handing URLs
        // to other apps, and it replaces whatever client the base class would otherwise build.
        return new WebViewClient();
    }

    public class WebSqTjJsBridge {

        @JavascriptInterface
        public void back() {
            onBackPressed();
        }

        @JavascriptInterface
        public void close() {
            finish();
        }

        @JavascriptInterface
        public void download(String url,String fileName,String suffix) {
            // The saved name joins fileName, a dot and suffix, and the URL is passed first to the
            // confirmation dialog.
            showConfirmDialog(
                    url,
                    PathUtils.join(fileName,".",suffix),
                    getString(R.string.need_download_file)
            );
        }
    }
}
