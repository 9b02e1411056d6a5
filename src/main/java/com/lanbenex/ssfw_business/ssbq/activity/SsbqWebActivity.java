/*
 * Shows the 诉讼保全 web page and lets that page use a few device features. While the page loads, the
 * inherited progress dialog is shown, and any file-chooser request from the page goes through a
 * runtime permission request for camera and storage. Page script can call a download bridge: the
 * bridge builds a file name, shows a confirm dialog on the UI thread, and passes the url and name
 * to the dialog's listeners. When the screen starts, it reads the user info and posts an
 * account-existence check to the user server.
 */
package com.lanbenex.ssfw_business.ssbq.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import lib.core.common.net.HttpClient;
import lib.common.base.util.FileDownloader;
import lib.core.common.util.UserInfo;

import com.bumptech.glide.Glide;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_commonlib.activity.BaseWebViewActivity;
import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;
import com.yancy.gallerypick.inter.ImageLoader;
import com.yancy.gallerypick.widget.GalleryImageView;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.Map;

public class SsbqWebActivity extends BaseWebViewActivity {

    private UserInfo userInfo;

    /**
     * The granted action gets both callback kinds and the denied action gets only the array
     * callback. Both actions hold the callback that the WebView is waiting on.
     */
    private void requestCameraAndStoragePermission(ValueCallback<Uri> uploadFile5, ValueCallback<Uri[]> filePathCallback) {
        AndPermission.with(context).runtime()
                .permission(
                        Manifest.permission.CAMERA
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new CameraPermissionGrantedAction(this, uploadFile5, filePathCallback))
                .onDenied(new CameraPermissionDeniedAction(this, filePathCallback))
                .start();
    }

    /**
     * Each progress event only shows or hides the shared progressDialog. The isShowing checks keep
     * repeated events from showing it twice or dismissing it when it is already closed.
     */
    class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                // 网页加载完毕,关闭ProgressDialog
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } else {
                // 网页正在加载,打开ProgressDialog
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        }

        /**
         * Returning true tells the WebView the app has taken over the chooser, so filePathCallback
         * must later be given a value by the permission actions.
         */
        @TargetApi(21)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            SsbqWebActivity.this.openFileChooser(filePathCallback, fileChooserParams);
            return true;
        }
    }

    /**
     * Loads each gallery path with Glide, scaled to fill the view by cropping. The width and
     * height arguments are not used, and there is no cache to clear.
     */
    class GlideImageLoader implements ImageLoader {
        @Override
        public void displayImage(Activity activity, Context context, String path, GalleryImageView imageView, int width, int height) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(path).into(imageView);
        }

        @Override
        public void clearMemoryCache() {
        }
    }

    /**
     * The chooser params are ignored. Only the array callback is passed on, and the single-Uri
     * slot is null.
     */
    private void openFileChooser(ValueCallback<Uri[]> uploadFile5, WebChromeClient.FileChooserParams acceptType4) {
        requestCameraAndStoragePermission(null, uploadFile5);
    }

    /**
     * The filename here is the one built by the bridge. Both buttons receive the dialog so they
     * can close it.
     */
    private void showDownloadDialog(String url, String filename) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context, "提示", "是否需要下载查看该文件？");
        confirmDialog.setCancelButton("取消", new DownloadCancelListener(this, confirmDialog));
        confirmDialog.setConfirmButton("确认", new DownloadConfirmListener(this, url, filename,  confirmDialog));
        confirmDialog.show();
    }

    /**
     * Starts a download of url into fileName with the "get" method.
     */
    final void fetchResource(String url, String fileName) {
        FileDownloader fileDownloader = new FileDownloader(context, url, fileName);
        fileDownloader.download("get");
    }

    /**
     * sflx is "2" for a lawyer and "1" otherwise. The request also sends the stored phone, id
     * number and user name. The url field is set to the same endpoint, and the callback gets the
     * progress dialog.
     */
    final void checkAccountExist() {

        Map<String, String> params = new HashMap<>();
        params.put("sflx", userInfo.isLawyer() ? "2" : "1");
        params.put("sjhm", userInfo.getPhone());
        params.put("sfzhm", userInfo.getIdNumber());
        params.put("username", userInfo.getUserName());
        url = AppConfig.userServerUrl + "/pUser/checkAccountExist";
        HttpClient.request(AppConfig.userServerUrl + "/pUser/checkAccountExist", params, new AccountCheckCallback(this, progressDialog));
    }


    /**
     * Registered under the name "android", so page script calls android.downloadFile(url, name).
     * The call arrives off the UI thread, which is why the dialog is posted with runOnUiThread.
     */
    private class JsDownloadBridge {
        @JavascriptInterface
        public void downloadFile(String url, String fileName) {
            // The extension is the text after the last dot of the url's last path segment. For
            // example, ".../doc/report.pdf" with the name "判决书" saves as "判决书.pdf".
            String last = Uri.parse(url).getLastPathSegment();
            // A url with no path segment, or a segment with no dot, keeps the name unchanged. A
            // segment ending in a dot, such as "report.", adds an empty extension and gives
            // "判决书.".
            int dot = last == null ? -1 : last.lastIndexOf('.');
            runOnUiThread(() -> showDownloadDialog(url, dot < 0 ? fileName : fileName + "." + last.substring(dot + 1)));
        }
    }

    @Override
    protected void initData() {
        // userInfo must be set before checkAccountExist reads it.
        userInfo = new UserInfo(context);
        checkAccountExist();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initWebView() {
        setTitleText("诉讼保全");
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.addJavascriptInterface(new JsDownloadBridge(), "android");
    }
}
