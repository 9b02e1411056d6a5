/*
 * Hosts a single WebView screen in a fixed layout with a title bar, progress bar, error view and
 * navigation bar spacer. onCreate finds the views, configures the web view and then calls
 * initWebView, initView, initData, initThing and loadContent, in that order, for subclasses to
 * fill. The back arrow and the back key step through the page history before closing, the close
 * button finishes at once, and mHandler lets a posted message press either button. Links using
 * certain app schemes go to another app; other links load in the same view.
 */
package com.lanbenex.ssfw_commonlib.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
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

import cn.finalteam.okhttpfinal.HttpRequest;

import com.lanbenex.ssfw_commonlib.R;
import com.lanbenex.ssfw_commonlib.ui.CustomProgressDialog;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;
import support.KeyboardAdjuster;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

public abstract class BaseWebViewActivity extends Activity {

    /**
     * Three names for the one WebView, all assigned in setUpWebView.
     */
    protected WebView webview;
    protected WebView wvContent;
    protected WebView webView;
    protected String nowLoadUrl;
    protected String url;
    protected LoadingDialog progressDialog;
    protected ImageView ivBack;
    protected ImageView ivCha;
    protected static final int WEB_LOAD_PROGRESS_MAX = 100;
    protected ProgressBar bar;
    private TextView mTvtitle;
    protected Context mContext;
    protected Context context;
    protected CustomProgressDialog mDialog;

    private LinearLayout mNetErr;
    private TextView mTvNetErr;
    private RelativeLayout mRlWeb;
    protected RelativeLayout rlBlack;
    protected LinearLayout llBlack;

    @SuppressLint("HandlerLeak")
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ivBack.performClick();
                    break;
                case 1:
                    ivCha.performClick();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below and in setUpWebView relies on this layout.
        setContentView(R.layout.activity_web);
        new KeyboardAdjuster(this);
        UiUtils.initTranslucentWindow(this);
        UiUtils.statusBarLightMode(this,true);
        mContext = this;
        context = this;
        ivBack = (ImageView) findViewById(R.id.back);
        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // webview is set by setUpWebView during onCreate, before any click can arrive.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }

            }
        });
        ivCha = (ImageView) findViewById(R.id.cha);
        ivCha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mNetErr = (LinearLayout) findViewById(R.id.ll_error);
        mTvNetErr = (TextView) findViewById(R.id.tv_error_reload);
        mRlWeb = (RelativeLayout) findViewById(R.id.rl_web);
        rlBlack = (RelativeLayout) findViewById(R.id.rl_top);
        llBlack = (LinearLayout) findViewById(R.id.ll_black);
        mTvtitle = (TextView) findViewById(R.id.title);
        mDialog = new CustomProgressDialog(mContext, "加载中...", true);
        // progressDialog must exist before setUpWebView, which copies it into loadingDialog.
        progressDialog = new LoadingDialog(mContext, "加载中...");

        // setUpWebView comes first so the web view, its aliases and settings are ready for every
        // hook; loadContent runs last, after data and listeners are set.
        setUpWebView();
        initWebView();
        initView();
        initData();
        initThing();
        loadContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume, so the spacer follows a navigation bar that appeared or went
        // away while the screen was in the background.
        View bottomBar = findViewById(R.id.bottom_navigationBar);
        if (UiUtils.checkHasNavigationBar(this)) {//判断状态
            bottomBar.setVisibility(View.VISIBLE);
            int navigationBarHeight = UiUtils.getNavigationBarHeight(mContext);
            // The cast requires the spacer's parent in activity_web to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomBar.getLayoutParams();
            params.height = navigationBarHeight;
            bottomBar.setLayoutParams(params);
        } else {
            bottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(nowLoadUrl)) {
            HttpRequest.cancel(nowLoadUrl);
        }
    }

    protected void showNetErrView(boolean flag, View.OnClickListener clickListener) {
        // True swaps the web area for the error view and wires the reload text to the given
        // listener; false restores the web area and leaves the old listener attached.
        if (flag) {//显示错误界面
            mNetErr.setVisibility(View.VISIBLE);
            mTvNetErr.setOnClickListener(clickListener);
            mRlWeb.setVisibility(View.GONE);
        } else {
            mNetErr.setVisibility(View.GONE);
            mRlWeb.setVisibility(View.VISIBLE);
        }
    }

    /** Shows what the screen fills the page with itself (a text, not an address). */
    protected void loadContent() {
    }

    protected void setPageTitle(String title) {
        setTitleText(title);
    }

    protected void setTitleText(String title) {
        // A null title shows as empty text.
        mTvtitle.setText(title == null ? "" : title);
    }


    /** A screen's own settings of the web view, after the common ones. */
    protected void initWebView() {
    }

    private void setUpWebView(){
        bar = (ProgressBar) findViewById(R.id.progressBar);
        webview = (WebView) findViewById(R.id.show);
        wvContent = webview;
        webView = webview;
        // titleBar and bottomBar are the same views as rlBlack and the navigation bar spacer.
        titleBar = rlBlack;
        bottomBar = findViewById(R.id.bottom_navigationBar);
        loadingDialog = progressDialog;
        WebSettings ws = webview.getSettings();
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setJavaScriptEnabled(true);
        ws.setSupportZoom(false);//不支持缩放
        ws.setBuiltInZoomControls(false);//关闭原生的缩放控制器
        ws.setUseWideViewPort(true);//使用宽视口
        ws.setLoadWithOverviewMode(true);//自适应屏幕
        ws.setAppCacheEnabled(true);//启用应用缓存
        ws.setDomStorageEnabled(true);//启用本地缓存
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webview.getSettings().setLoadWithOverviewMode(true);
        webview.setWebViewClient(createWebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {


                // 100 means complete, which hides the bar; any lower value shows it with that
                // progress, so a new page load brings it back.
                if (newProgress == 100) {
                    // 网页加载完成
                    bar.setVisibility(View.GONE);
                } else {
                    // 加载中
                    bar.setVisibility(View.VISIBLE);
                    bar.setProgress(newProgress);
                }

            }
        });
    }

    public void loadUrl(String url){
        webview.loadUrl(url);
    }

    /**
     * Subclasses override this to supply their own client. It is called once, from setUpWebView.
     */
    protected WebViewClient createWebViewClient(){
        return new webViewClient();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes back through page history first, as the back arrow does, and closes
        // the screen only when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Web视图
    class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // A null URL returns false, leaving it to the WebView.
            if (null == url) {
                return false;
            }
            try {
            // These schemes are handed to whatever app handles them; if starting it throws, for
            // example when no such app is installed, true is still returned so the WebView does
            // not try to load the scheme itself.
            if (url.startsWith("weixin://") || url.startsWith("alipays://")
                    || url.startsWith("mailto:") || url.startsWith("tel:")
                    || url.startsWith("dianping://") || url.startsWith("taobao://")
                    || url.startsWith("openapp.jdmobile://")) { // 如果是weixin/alipay/mailto/tel/dianping/taobao/jdmobile 则自动跳转到别的程序
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
            } catch (Exception e) {
                return true; // 跳转出错时拦截处理
            }

            // 其他url在当前WebView中加载
            view.loadUrl(url);
            return true;

        }
    }

    // Screens that read their intent in initFromIntent and set listeners in initListener use
    // these defaults; the others override initView and initThing.
    protected void initView() {
        initFromIntent();
    }

    protected void initFromIntent() {
    }

    protected void initData() {
        initWebChromeClient();
        initWebData();
    }

    protected void initThing() {
        initListener();
    }

    protected void initListener() {
    }

    // The names and hooks of the web screens of com.lanbenex.susong (申请调解, 我的调解, ...): the
    // default initData runs the last two; handler's 0 goes back a page, 1 closes the screen.
    protected final Activity activity = this;
    /**
     * handler copies mHandler when the field initializers run, which works because mHandler's
     * initializer comes earlier in the class; moved above it, handler would be null.
     */
    protected final Handler handler = mHandler;
    protected View titleBar;
    protected View bottomBar;
    public LoadingDialog loadingDialog;

    protected void initWebChromeClient() {
    }

    protected void initWebData() {
    }
}
