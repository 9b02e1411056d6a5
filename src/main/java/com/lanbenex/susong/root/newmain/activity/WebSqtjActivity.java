/*
 * Hosts the mediation application web page with the bottom bar hidden and a loading dialog driven
 * by page progress, and cancels the load on certificate errors. The page's file chooser is routed
 * through a runtime request for camera and storage permission, and the granted and denied
 * listeners receive the WebView's callback. NavJsBridge, exposed as "android", lets the page post
 * back or close messages to the inherited handler. It also lets the page request downloads, which
 * are confirmed in a dialog and then passed to FileDownloader through requestGet.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import lib.common.base.util.FileDownloader;
import lib.common.core.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.lanbenex.ssfw_commonlib.activity.BaseWebViewActivity;
import com.lanbenex.ssfw_commonlib.ui.ConfirmDialog;
import com.yancy.gallerypick.inter.ImageLoader;
import com.yancy.gallerypick.widget.GalleryImageView;
import com.yanzhenjie.permission.AndPermission;

/**
 * 申请调解
 */
public class WebSqtjActivity extends BaseWebViewActivity {

    /**
     * The granted listener receives both callback slots, while the denied listener receives only
     * the array callback.
     */
    private void requestPermissionsAndChoose(final ValueCallback<Uri> uploadFiles,final ValueCallback<Uri[]> uploadsFiles){//请求权限,包含相机权限
        AndPermission.with(activity).runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new SqtjPermissionGrantedListener(WebSqtjActivity.this,uploadFiles,uploadsFiles))
                .onDenied(new SqtjPermissionDeniedListener(WebSqtjActivity.this,uploadsFiles))
                .start();
    }

    /**
     * On this path only the array-based callback exists, so the single-Uri slot is passed as null,
     * and fileChooserParams is not forwarded.
     */
    private void chooseFile(final ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {//弹出选择图片
        ValueCallback<Uri> uploadFiles=null;
        ValueCallback<Uri[]> uploadsFiles=filePathCallback;
        requestPermissionsAndChoose(uploadFiles,uploadsFiles);
    }

    private void showDownloadDialog(final String url,final String name){
        ConfirmDialog dialog=new ConfirmDialog(activity,"提示","是否需要下载查看该文件？");
        dialog.setCancelButton("取消", new SqtjDownloadCancelListener(WebSqtjActivity.this,dialog));
        dialog.setConfirmButton("确认", new SqtjDownloadConfirmListener(WebSqtjActivity.this,url,name,dialog));
        dialog.show();
    }

    /**
     * Sanitizes the name before FileDownloader sees it, so "a/b.pdf" is saved as "a_b.pdf".
     */
    final void requestGet(String url,String name){
        FileDownloader fileUtil=new FileDownloader(activity,url,toFileName(name));
        fileUtil.b("get");
    }

    private static String toFileName(String name){
        return name==null?null:name.replace('/','_').replace('\\','_');
    }
    @Override
    protected void initWebView() {
        //这里网页有底部空余，所以不显示底栏
        ToastUtils.a(this,true);
        setTitleText("申请调解");
        bottomBar.setVisibility(View.GONE);
    }

    @Override
    protected void initWebChromeClient() {
        webView.setWebChromeClient(new ProgressChromeClient());
    }

    @Override
    protected void initWebData() {
        //js调用安卓方法，暴露方法并进行交互
        webView.addJavascriptInterface(new NavJsBridge(), "android");
        //加载网页地址
        loadUrl("https://mediation.example/lassen/party/h5/#/medaiton/medationApply");
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new SqtjSslWebViewClient();
    }

    class SqtjSslWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling the handler stops the page load on any certificate error instead of
            // proceeding.
            handler.cancel();//证书有误时不加载
        }
    }

    class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The dialog stays visible for every progress value below 100 and is dismissed at 100;
            // the isShowing checks avoid repeated show or dismiss calls as progress updates
            // arrive.
            if(newProgress==100){
                if(loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }else {
                if(!loadingDialog.isShowing()){
                    loadingDialog.show();
                }
            }
        }

        //5.0以上
        @TargetApi(21)//解决调用了高版本方法，而手机版本达不到，闪退的问题
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {//展示选择文件
            // Returning true tells WebView the app has taken over filePathCallback and must
            // eventually deliver a result to it.
            chooseFile(filePathCallback,fileChooserParams);
            return true;
        }
    }

    /*
     * 自定义glide加载图片
     * */
    class GlideImageLoader implements ImageLoader {

        @Override
        public void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int width, int height) {
            // Images are centre-cropped and loaded by Glide into the view; the width and height
            // arguments are not used.
            galleryImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context)
                    .load(path)
                    .into(galleryImageView);
        }

        @Override
        public void clearMemoryCache() {

        }
    }

    private class NavJsBridge{
        @JavascriptInterface
        public void back(){
            // Back and close only post messages 0 and 1 to the inherited handler instead of acting
            // directly, because bridge methods run off the main thread.
            handler.sendEmptyMessage(0);
        }

        @JavascriptInterface
        public void close(){
            handler.sendEmptyMessage(1);
        }

        @JavascriptInterface
        public void download(String url,String name,String type){
            // The type becomes the extension, so name "协议" with type "pdf" gives "协议.pdf";
            // separators are replaced later in requestGet.
            runOnUiThread(() -> showDownloadDialog(url,name+"."+type));
        }
    }
}
