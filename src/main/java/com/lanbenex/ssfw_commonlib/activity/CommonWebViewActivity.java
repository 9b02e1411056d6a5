/*
 * General WebView screen configured from Intent extras. Any URL starting with https is handed to
 * CommonHttpsWebViewActivity; any other URL is loaded here. Page scripts reach JsBridge as the
 * object android: exit() ends the process, and openFileAction switches to the UI thread to show a
 * confirm dialog. Confirming passes the URL and type string to FileDownloader with the get method,
 * while cancelling only dismisses the dialog. Each dialog gets its own pair of listeners holding
 * that dialog.
 */
package com.lanbenex.ssfw_commonlib.activity;

import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;
import lib.common.base.util.FileDownloader;
import lib.common.core.util.ToastUtils;

public class CommonWebViewActivity extends BaseWebViewActivity {

    @Override
    protected void initFromIntent() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        boolean hiddenBlack = intent.getBooleanExtra("hiddenBlack", false);//状态栏+返回栏
        // Read before the https check so the resolved value, default true, can be forwarded.
        boolean isBlackStatusText = intent.getBooleanExtra("isBlackStatusText", true);
        if (isBlackStatusText) {
            ToastUtils.setBlackStatusText(this, true);
        } else {//亮色模式才生效
            ToastUtils.setBlackStatusText(this, false);
        }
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

        // The bridge is registered even when the activity goes on to redirect and finish below.
        wvContent.addJavascriptInterface(new JsBridge(), "android");
        wvContent.getSettings().setSavePassword(false);

        Log.i("CommonWebViewActivity", "url = " + url);

        // https地址交由CommonHttpsWebViewActivity打开
        if (url != null && url.startsWith("https")) {
            // Title and url are re-read from the original Intent and forwarded exactly as
            // received, while the three flags go across as already-resolved booleans. For example,
            // an https URL is redirected, an http one is loaded here, and a null url falls through
            // and loads nothing.
            Intent intent1 = new Intent(context, CommonHttpsWebViewActivity.class);
            intent1.putExtra("title", getIntent().getStringExtra("title"));
            intent1.putExtra("url", getIntent().getStringExtra("url"));
            intent1.putExtra("hiddenBlack", hiddenBlack);
            intent1.putExtra("isBlackStatusText", isBlackStatusText);
            intent1.putExtra("isSupportZoom", isSupportZoom);
            startActivity(intent1);
            // finish plus return keeps this activity from setting a title or loading the URL after
            // the hand-off.
            finish();
            return;
        }

        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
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


    /**
     * 下载弹框
     */
    private void showDownloadDialog(final String url, final String imageUrl) {
        // A new dialog is built on every call, so each openFileAction call from the page shows its
        // own dialog.
        final ConfirmDialog confirmDialog = new ConfirmDialog(context, "提示", "是否需要下载查看该文件？");
        confirmDialog.setCancelButton("取消", new CancelClickListener2(confirmDialog));
        // The value arriving as imageUrl is the fileTypes string from openFileAction, and it later
        // becomes FileDownloader's type argument.
        confirmDialog.setConfirmButton("确认", new ConfirmClickListener2(confirmDialog, url, imageUrl));
        confirmDialog.show();
    }

    /**
     * 下载文件
     */
    final void downloadFile(String url, String type) {
        // The URL and type are passed on unchanged, and the request method is fixed to get.
        FileDownloader fileDownloader = new FileDownloader(context, url, type);
        fileDownloader.download("get");
    }

    public class JsBridge {

        @JavascriptInterface
        public void exit() {
            Process.killProcess(Process.myPid());
            System.exit(0);
        }


        /**
         * 打开文件
         */
        @JavascriptInterface
        public void openFileAction(final String fileTypes, final String fileUrl) {
            Log.e("8888",""+fileTypes);
            // @JavascriptInterface methods run on a WebView background thread, so the dialog is
            // posted to the UI thread. Note that the arguments are passed in swapped order, as
            // (fileUrl, fileTypes).
            runOnUiThread(() -> showDownloadDialog(fileUrl, fileTypes));
        }
    }

    /**
     * 下载文件弹框取消被点击
     */
    private class CancelClickListener2 implements View.OnClickListener {
        private ConfirmDialog confirmDialog;

        public CancelClickListener2(ConfirmDialog confirmDialog) {
            this.confirmDialog = confirmDialog;
        }

        @Override
        public void onClick(View v) {
            confirmDialog.dismiss();
        }
    }

    /**
     * 下载文件弹框确认被点击
     */
    private class ConfirmClickListener2 implements View.OnClickListener {
        private ConfirmDialog confirmDialog;
        private String url;
        private String imageUrl;

        public ConfirmClickListener2(ConfirmDialog confirmDialog, String url, String imageUrl) {
            this.confirmDialog = confirmDialog;
            this.url = url;
            this.imageUrl = imageUrl;
        }

        @Override
        public void onClick(View v) {
            // The download starts before the dialog is dismissed, using the url and type captured
            // when the dialog was built.
            downloadFile(url, imageUrl);
            confirmDialog.dismiss();
        }
    }
}
