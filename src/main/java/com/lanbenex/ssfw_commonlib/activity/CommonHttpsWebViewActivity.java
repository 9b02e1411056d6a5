/*
 * WebView screen for a URL whose title, status-bar text colour, top-bar visibility and zoom
 * support all come from Intent extras. Its WebViewClient cancels any load that hits an SSL
 * certificate error. Page scripts can call exit() on the object named android to end the process.
 * CommonWebViewActivity forwards https URLs here with the same extras.
 */
package com.lanbenex.ssfw_commonlib.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lib.common.core.util.ToastUtils;

public class CommonHttpsWebViewActivity extends BaseWebViewActivity {

    private static final String TAG = "CommonHttpsWebViewActivity";

    private String url;

    @Override
    protected void initFromIntent() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        // Defaults to true, so a caller that omits the extra gets dark status-bar text.
        boolean isBlackStatusText = intent.getBooleanExtra("isBlackStatusText", true);

        boolean hiddenBlack = intent.getBooleanExtra("hiddenBlack", false);//状态栏+返回栏
        if (isBlackStatusText) {
            ToastUtils.setBlackStatusText(this, true);
        } else {//亮色模式才生效
            ToastUtils.setBlackStatusText(this, false);
        }
        // INVISIBLE hides the bars but keeps their space in the layout, unlike GONE.
        if (hiddenBlack) {
            llBlack.setVisibility(View.INVISIBLE);
            rlBlack.setVisibility(View.INVISIBLE);
        } else {
            llBlack.setVisibility(View.VISIBLE);
            rlBlack.setVisibility(View.VISIBLE);
        }

        boolean isSupportZoom = intent.getBooleanExtra("isSupportZoom", false);//是否支持缩放
        if (isSupportZoom) {
            wvContent.getSettings().setSupportZoom(true);
            wvContent.getSettings().setBuiltInZoomControls(true);
        }

        wvContent.getSettings().setSavePassword(false);
        // Page scripts see JsExitBridge as window.android, and only its @JavascriptInterface
        // methods are callable from them.
        wvContent.addJavascriptInterface(new JsExitBridge(), "android");

        Log.i(TAG, "url = " + url);
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
        // When the url extra is missing or empty nothing is loaded, and the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new SslErrorWebViewClient();
    }

    class SslErrorWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时中止加载
            handler.cancel();
        }
    }


    public class JsExitBridge {
        @JavascriptInterface
        public void exit() {
            // Kills the current process; System.exit runs only if killProcess has not already
            // ended it.
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }
}
