/*
 * Hosts a web page whose title and address come from the intent, and gives it a JavaScript bridge.
 * The bridge hands the page the stored user profile and login token, and lets it navigate back or
 * close, save images, scan codes, download files and force a logout. Scanning is a round trip:
 * scanQrCode starts the permission flow, and onActivityResult later returns the scanned text to
 * the page through its scanQrCodeResult function.
 */
package com.lanbenex.ssfw.root.activity.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import app.handler.ActionHandler;
import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw.root.activity.MainActivity;
import com.lanbenex.ssfw.root.data.bean.WebYhXxBean;
import com.lanbenex.susong.sz.R;
import com.yanzhenjie.permission.AndPermission;
import app.cytaza.LoginUtils;
import app.permission.CameraPermissionAction;
import photo.SavePhotoAction;
import app.viewmodel.BaseViewModel;
import app.viewmodel.DefaultViewModel;
import app.web.WebViewActivity;

public class CommonBusinessWebActivity extends WebViewActivity<DefaultViewModel> {

    public static final int DEFAULT_CODE = 0;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // A missing title becomes an empty string, and a missing or empty url leaves the web view
        // without a page.
        String title = getIntent().getStringExtra("title");
        String loadUrl = getIntent().getStringExtra("url");
        updateTitle(TextUtils.isEmpty(title)?"":title);

        if(!TextUtils.isEmpty(loadUrl)){
            loadPage(loadUrl);
        }
    }

    @Override
    public void initViewModel(BaseViewModel viewModel) {

    }

    @Override
    public Object createJsBridge() {
        return new CommonBusinessJsBridge();
    }

    public class CommonBusinessJsBridge {
        /**
         * Public reference to the enclosing activity, reachable by anything given this bridge,
         * such as the permission actions scanQrCode creates with it.
         */
        public final CommonBusinessWebActivity outer = CommonBusinessWebActivity.this;

        @JavascriptInterface
        public String getUserInfo() {
            // Fields read from prefs default to empty strings when their keys are absent, and the
            // bean is returned as JSON text that the page must parse.
            WebYhXxBean bean = new WebYhXxBean();
            bean.setCurrentRoleCode(prefs.preferences.getString("yhsfCode",""));
            bean.setName(prefs.getUserName());
            bean.setSjhm(prefs.getUserPhone());
            bean.setZjhm(prefs.getIdCard());
            bean.setSddz(prefs.preferences.getString("sddz",""));
            bean.setDzqm(prefs.preferences.getString("qmUrl",""));
            return JSON.toJSONString(bean);
        }

        @JavascriptInterface
        public String getLoginToken() {
            return prefs.preferences.getString("token","");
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
        public void savePhoto(String data) {
            // The photo data reaches SavePhotoAction only if both storage permissions are granted;
            // a denial goes to ActionHandler.
            AndPermission.with(activity)
                    .runtime()
                    .permission(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .onGranted(new SavePhotoAction(CommonBusinessWebActivity.this,data))
                    .onDenied(new ActionHandler(CommonBusinessWebActivity.this))
                    .start();
        }

        @JavascriptInterface
        public void scanQrCode() {
            // One CameraPermissionAction class handles both outcomes, told apart by 0 for granted
            // and 1 for denied.
            AndPermission.with(activity)
                    .runtime()
                    .permission(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(new CameraPermissionAction(this,0))
                    .onDenied(new CameraPermissionAction(this,1))
                    .start();

        }

        @JavascriptInterface
        public void openFileAction(String fileName,String url) {
            // The argument order changes here: the URL goes first and the file name second,
            // followed by the download prompt text.
            showConfirmDialog(
                    url,
                    fileName,
                    getString(R.string.down_tip)
            );
        }

        @JavascriptInterface
        public void wsLaSuccess() {
            androidx.savedstate.d_2.f(activity, MainActivity.class);
        }

        @JavascriptInterface
        public void tokenInvalid() {
            // Logout runs first, using this activity, and only then does the screen close.
            LoginUtils.forceLogout(activity);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 with RESULT_OK and non-null data is forwarded to the page; cancelled
        // scans and other results go only to the superclass.
        if(requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            // When the extra is absent, String.valueOf turns null into the text null, so the page
            // gets the string "null" rather than a JavaScript null; a scanned abc becomes
            // scanQrCodeResult("abc").
            String result = data.getStringExtra("codedContent");
            // The scanned text is passed as an escaped JS string literal.
            webView.evaluateJavascript("scanQrCodeResult(" + JSON.toJSONString(String.valueOf(result)) + ")", null);
        }
    }
}
