/*
 * Shows the mediation process web page full-screen by hiding both the title and bottom bars. It
 * uses a chrome client built from this activity and a WebViewClient that cancels loading on
 * certificate errors. TjlcJsBridge, exposed as "android", only posts message 0 or 1 to the
 * inherited handler, for back and close.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.net.http.SslError;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanbenex.ssfw_commonlib.activity.BaseWebViewActivity;

public class WebTjlcActivity extends BaseWebViewActivity {

    @Override
    protected void initWebView() {
        titleBar.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
    }

    @Override
    protected void initWebChromeClient() {
        webView.setWebChromeClient(new TjlcChromeClient(this));
    }

    @Override
    protected void initWebData() {
        //js调用安卓方法，暴露方法并进行交互
        webView.addJavascriptInterface(new TjlcJsBridge(), "android");
        //加载网页地址
        loadUrl("https://mediation-cloud.example/etna-h5/mediateProcess");
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new TjlcSslWebViewClient();
    }

    class TjlcSslWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error stops the load rather than showing the page.
            handler.cancel();//证书有误时不加载
        }
    }

    private class TjlcJsBridge{
        @JavascriptInterface
        public void back(){
            handler.sendEmptyMessage(0);
        }

        @JavascriptInterface
        public void close(){
            handler.sendEmptyMessage(1);
        }
    }
}
