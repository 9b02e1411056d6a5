package com.lanbenex.susong.root.newmain.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
 * 我的调解
 */
public class WebWdtjActivity extends BaseWebViewActivity {

    /**
     * Holds the "url" extra read in initWebData, and is null when the extra is absent.
     */
    private String url;

    private void requestPermissionsAndChoose(final ValueCallback<Uri> uploadFiles,final ValueCallback<Uri[]> uploadsFiles){//请求权限,包含相机权限
        AndPermission.with(activity).runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new WdtjPermissionGrantedListener(WebWdtjActivity.this,uploadFiles,uploadsFiles))
                .onDenied(new WdtjPermissionDeniedListener(WebWdtjActivity.this,uploadsFiles))
                .start();
    }

    /**
     * Passes null for the single-Uri callback and forwards only the array callback, ignoring
     * fileChooserParams.
     */
    private void chooseFile(final ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {//弹出选择图片
        ValueCallback<Uri> uploadFiles=null;
        ValueCallback<Uri[]> uploadsFiles=filePathCallback;
        requestPermissionsAndChoose(uploadFiles,uploadsFiles);
    }

    private void showDownloadDialog(final String url,final String name){
        ConfirmDialog dialog=new ConfirmDialog(activity,"提示","是否需要下载查看该文件？");
        dialog.setCancelButton("取消", new WdtjDownloadCancelListener(WebWdtjActivity.this,dialog));
        dialog.setConfirmButton("确认", new WdtjDownloadConfirmListener(WebWdtjActivity.this,url,name,dialog));
        dialog.show();
    }

    /**
     * The file name is sanitized first, so "a/b.docx" becomes "a_b.docx".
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
        setTitleText("我的调解");
        bottomBar.setVisibility(View.GONE);
    }

    @Override
    protected void initWebChromeClient() {
        webView.setWebChromeClient(new WdtjProgressChromeClient());
    }

    @Override
    protected void initWebData() {
        //js调用安卓方法，暴露方法并进行交互
        webView.addJavascriptInterface(new WdtjJsBridge(), "android");
        //加载网页地址
        url=getIntent().getStringExtra("url");
        loadUrl(url);
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new TrailWebViewClient();
    }

    class TrailWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();//证书有误时不加载
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false for a null URL leaves it to WebView's default handling.
            if (url == null) return false;

            try {
                // Only this scheme leaves the WebView; if no app handles it, startActivity throws,
                // and the catch returns true so the link is dropped instead of crashing.
                if (url.startsWith("trailmobile://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                return true;
            }

            //其余url在当前WebView中加载
            view.loadUrl(url);

            // Returning true after loading the URL manually keeps WebView from loading the same
            // URL a second time.
            return true;
        }
    }

    class WdtjProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Shows the loading dialog below 100 percent and dismisses it at 100, skipping calls
            // that would repeat the current state.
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
            // Returning true obliges the app to answer filePathCallback, which here happens
            // through the permission listeners.
            chooseFile(filePathCallback,fileChooserParams);
            return true;
        }
    }

    /*
     * 自定义glide加载图片
     * */
    class WdtjGlideImageLoader implements ImageLoader {

        @Override
        public void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int width, int height) {
            // width and height are ignored; Glide loads the path straight into the view with
            // centre cropping.
            galleryImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context)
                    .load(path)
                    .into(galleryImageView);
        }

        @Override
        public void clearMemoryCache() {

        }
    }

    //用于打开APP
    private void openExternalApp(String uri) {
        try {
            // A malformed string makes parseUri throw, which lands in the catch and is only
            // printed. Adding BROWSABLE and clearing component and selector limits the intent to
            // what a browser link could open, so the page cannot target a specific component.
            Intent intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            // A null from resolveActivity means no installed app accepts the intent, so the user
            // gets an install prompt instead of a failed start.
            if (getPackageManager().resolveActivity(intent, 0) == null) {//检查手机中是否存在可处理此intent的app
                ConfirmDialog dialog=new ConfirmDialog(activity,"提示","该功能需要安装“云晤”APP，是否下载并安装？");
                dialog.setCancelButton("取消", new WdtjOpenAppCancelListener(WebWdtjActivity.this,dialog));
                dialog.setConfirmButton("确认", new WdtjOpenAppConfirmListener(WebWdtjActivity.this,dialog));
                dialog.show();
                return;
            }

            startActivity(intent);

            return;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class WdtjJsBridge{
        @JavascriptInterface
        public void back(){
            // Back and close post messages 0 and 1 to the inherited handler.
            handler.sendEmptyMessage(0);
        }

        @JavascriptInterface
        public void close(){
            handler.sendEmptyMessage(1);
        }

        @JavascriptInterface
        public void download(String url,String name,String type){
            // The extension comes from type, so "笔录" with "pdf" gives "笔录.pdf".
            runOnUiThread(() -> showDownloadDialog(url,name+"."+type));
        }

        @JavascriptInterface
        public void sptj(){
            // Without a room number, the key parameter is left empty.
            runOnUiThread(() -> openExternalApp("trailmobile://www.elrotro.com?key="));
        }

        @JavascriptInterface
        public void sptj(String roomNum){
            // The room number is appended without encoding, so "8001" ends the address with
            // "key=8001", and a null would append "null".
            runOnUiThread(() -> openExternalApp("trailmobile://www.elrotro.com?key="+roomNum));
        }
    }
}
