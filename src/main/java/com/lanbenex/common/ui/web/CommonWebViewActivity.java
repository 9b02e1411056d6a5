/*
 * Shows a web page in a WebView, taking the page title, URL and zoom flag from Intent extras when
 * views are initialized. For URLs starting with "https", a WebViewClient subclass is installed
 * whose SSL error callback cancels the handler, so such a page stops loading on any certificate
 * error. Zoom settings are applied whether or not a URL was given.
 */
package com.lanbenex.common.ui.web;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import app.binding2.ActivityBaseWebBinding;
import app.viewmodel.BaseViewModel;
import app.viewmodel.DefaultViewModel;
import app.web.BaseWebActivity;
import app.web.IgnoreSslWebViewClient;

public class CommonWebViewActivity extends BaseWebActivity<DefaultViewModel> {

    @Override
    public void initViews(final Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        boolean isSupportZoom = getIntent().getBooleanExtra("isSupportZoom", false);

        // A missing or empty title extra becomes an empty string.
        updateTitle(TextUtils.isEmpty(title) ? "" : title);

        // With no URL nothing is loaded, but zoom is still configured below.
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("https")) {
                // https 地址使用单独的 WebViewClient
                webView.setWebViewClient(new IgnoreSslWebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        handler.cancel();
                    }
                });
            }

            ((ActivityBaseWebBinding) binding).webView.loadUrl(url);
        }

        // 根据参数设置是否支持放大缩小
        webView.getSettings().setSupportZoom(isSupportZoom);
        webView.getSettings().setBuiltInZoomControls(isSupportZoom);
    }

    @Override
    public void initViewModel(final BaseViewModel viewModel) {
        DefaultViewModel tVM = (DefaultViewModel) viewModel;
    }

}
