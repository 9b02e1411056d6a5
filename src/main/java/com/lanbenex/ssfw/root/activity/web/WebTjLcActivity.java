/*
 * Shows a web page from the intent's url extra, or a fixed fallback address, with the top bar
 * hidden, and lets the page go back or close the screen.
 */
package com.lanbenex.ssfw.root.activity.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;

import app.viewmodel.BaseViewModel;
import app.viewmodel.DefaultViewModel;
import app.web.BaseWebActivity;

public class WebTjLcActivity extends BaseWebActivity<DefaultViewModel> {

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The top bar is hidden right after the base setup, so the page fills the screen and
        // leaving it depends on the bridge or the system back key.
        topBar.setVisibility(View.GONE);
        String title = getIntent().getStringExtra("title");
        updateTitle(TextUtils.isEmpty(title)?"":title);
        String url = getIntent().getStringExtra("url");

        if (!TextUtils.isEmpty(url)) {
            loadPage(url);
        }else{
            webView.loadUrl("https://mediation-process.example/etna-h5/mediateProcess");
        }
    }

    @Override
    public void initViewModel(BaseViewModel viewModel) {

    }

    @Override
    public Object createJsBridge() {
        return new WebTjLcJsBridge();
    }

    @Override
    public WebViewClient createWebViewClient() {
        // A plain WebViewClient keeps link navigation inside this view.
        return new WebViewClient();
    }

    public class WebTjLcJsBridge {

        @JavascriptInterface
        public void back() {
            onBackPressed();
        }

        @JavascriptInterface
        public void close() {
            finish();
        }
    }
}
